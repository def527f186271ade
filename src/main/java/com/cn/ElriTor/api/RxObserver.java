/*
 * Maps RxJava's observer callbacks onto the app's handler methods, and failures arrive as message
 * text only.
 */
package com.cn.ElriTor.api;

import io.reactivex.observers.DisposableObserver;

/**
 * Hands each result to onHandleSuccess and any failure's message to onHandleFailed.
 */
public abstract class RxObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onHandleSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // getMessage may be null, for example when RxHelper wraps a null server message; after
        // onError, onHandleComplete is not called.
        onHandleFailed(e.getMessage());
    }

    @Override
    public void onComplete() {
        onHandleComplete();
    }

    public abstract void onHandleSuccess(T t);

    public abstract void onHandleComplete();

    public abstract void onHandleFailed(String message);
}
