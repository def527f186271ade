/*
 * Turns a stream of ObjectResult wrappers from the server into a stream of their payloads, so
 * subscribers see either the data or an error. Apply it with compose() to a Retrofit Observable
 * such as RxService.onLogin; it also picks the threads for the call and its answer.
 */
package com.cn.ElriTor.api;

import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    /**
     * Unwraps the server's answer: code 1 emits its data, any other code fails with its message.
     * The request runs on the io scheduler and the result arrives on the main thread.
     */
    public static <T> ObservableTransformer<ObjectResult<T>, T> handleObservableResult() {
        return new ObservableTransformer<ObjectResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ObjectResult<T>> upstream) {
                return upstream.flatMap(new Function<ObjectResult<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(ObjectResult<T> result) {
                        // RxJava 2 cannot emit null, so a success code with no data becomes an
                        // error carrying the server message instead of reaching Observable.just.
                        if (result.getResultCode() == Result.CODE_SUCCESS && result.getData() != null) {
                            return Observable.just(result.getData());
                        }
                        return Observable.error(new Exception(result.getResultMsg()));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
