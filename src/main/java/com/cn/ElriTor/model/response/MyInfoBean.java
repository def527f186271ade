/*
 * Wraps a UserInfoBean.UserinfoBean, so the profile answer and the login answer share field names
 * and getters.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

/**
 * 我的 (USER_INDEX): the same user record as the login answer.
 */
public class MyInfoBean extends BaseBeen {
    private UserInfoBean.UserinfoBean userinfo;

    public UserInfoBean.UserinfoBean getUserinfo() {
        return userinfo;
    }
}
