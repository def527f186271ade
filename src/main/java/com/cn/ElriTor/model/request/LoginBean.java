/*
 * Login body with setters only. Gson serialises it by field name, so renaming a field changes the
 * JSON key that is sent.
 */
package com.cn.ElriTor.model.request;

/**
 * 登录请求体: {"account":..,"password":..}
 */
public class LoginBean {
    private String account;
    private String password;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
