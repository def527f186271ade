/*
 * Base for the presenters: each one builds its own RxService and collects the subscriptions it
 * starts, so that detachView can dispose of them together.
 */
package com.cn.ElriTor.base;

import android.content.Context;

import com.cn.ElriTor.api.RxService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the context, the view and the Retrofit service; subscriptions handed to addSubscribe are
 * disposed when the view detaches.
 */
public class BasePresenter<V extends BaseView> {
    protected Context mContext;
    protected V mView;
    protected RxService mRxSerivce;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(Context context, V view) {
        this.mContext = context;
        this.mView = view;
        this.mRxSerivce = RxService.Factory.create();
    }

    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void detachView() {
        // clear() disposes every subscription but leaves the container usable. After this mView is
        // null, so work not passed to addSubscribe must check it.
        mCompositeDisposable.clear();
        mView = null;
    }
}
