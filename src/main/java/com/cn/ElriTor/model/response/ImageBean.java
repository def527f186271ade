/*
 * Holds two address strings for one image, ossUrl and localUrl, with constructors that set both,
 * only localUrl, or neither; an unset field stays null until its setter runs.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

public class ImageBean  extends BaseBeen{
    private String ossUrl;
    private String localUrl;

    public ImageBean(String ossUrl, String localUrl) {
        this.ossUrl = ossUrl;
        this.localUrl = localUrl;
    }

    public ImageBean(String localUrl) {
        this.localUrl = localUrl;
    }

    public ImageBean() {
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
}
