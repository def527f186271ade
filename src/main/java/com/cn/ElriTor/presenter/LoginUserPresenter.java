/*
 * Turns a phone number and password into a login call on the mRxSerivce service from
 * BasePresenter, then reports the user info or the failure message back to the LoginUserView given
 * at construction.
 */
package com.cn.ElriTor.presenter;

import android.content.Context;

import com.cn.ElriTor.api.RxHelper;
import com.cn.ElriTor.api.RxObserver;
import com.cn.ElriTor.base.BasePresenter;
import com.cn.ElriTor.model.request.BaseRequestEntity;
import com.cn.ElriTor.model.request.LoginBean;
import com.cn.ElriTor.model.response.UserInfoBean;
import com.cn.ElriTor.presenter.view.LoginUserView;

public class LoginUserPresenter extends BasePresenter<LoginUserView> {

    private LoginUserView mLoginUserView;

    public LoginUserPresenter(Context context, LoginUserView view) {
        super(context, view);
        this.mLoginUserView = view;
    }

    /**
     * Sends phone as the account with the password; the result reaches the view through
     * onLogin or requestFailed.
     */
    public void onLogin(String phone, String password) {
        // Built before the request so every outcome is routed to mLoginUserView.
        RxObserver<UserInfoBean> observer = new RxObserver<UserInfoBean>() {
            @Override
            public void onHandleSuccess(UserInfoBean userInfoBean) {
                mLoginUserView.onLogin(userInfoBean);
            }

            // Completion needs no action; success and failure already notify the view.
            @Override
            public void onHandleComplete() {
            }

            @Override
            public void onHandleFailed(String message) {
                // Failures pass only the message string to the view.
                mLoginUserView.requestFailed(message);

            }
        };

        LoginBean loginBean = new LoginBean();
        loginBean.setAccount(phone);
        loginBean.setPassword(password);
        BaseRequestEntity<LoginBean> baseRequestEntity = new BaseRequestEntity<>();
        baseRequestEntity.setData(loginBean);
        // handleObservableResult turns the service stream into one of UserInfoBean for the
        // observer, and addSubscribe hands the resulting subscription to BasePresenter.
        addSubscribe(mRxSerivce.onLogin(loginBean)
                .compose(RxHelper.<UserInfoBean>handleObservableResult())
                .subscribeWith(observer));
    }

}
