/*
 * Adds onLogin, which LoginUserPresenter calls with the user info after a successful login.
 */
package com.cn.ElriTor.presenter.view;

import com.cn.ElriTor.base.BaseView;
import com.cn.ElriTor.model.response.UserInfoBean;

public interface LoginUserView extends BaseView {
    void onLogin(UserInfoBean userInfoBean);
}
