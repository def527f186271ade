/*
 * Single-field answer holding one address string, read-only.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

/**
 * 客服联系方式 (USER_CONTACT): the page to open.
 */
public class MyServiceBean extends BaseBeen {
    private String url;

    public String getUrl() {
        return url;
    }
}
