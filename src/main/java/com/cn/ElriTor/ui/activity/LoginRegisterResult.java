package com.cn.ElriTor.ui.activity;

import com.cn.ElriTor.model.response.UserInfoBean;

/**
 * The login/register answer as the HttpUtils screens parse it; its fields live in UserInfoBean
 * (LoginRegisterResult.UserinfoBean is UserInfoBean.UserinfoBean).
 */
public class LoginRegisterResult extends UserInfoBean {
}
