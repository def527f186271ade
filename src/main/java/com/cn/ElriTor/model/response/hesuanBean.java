/*
 * Holds two strings, zje and pay, reached only through their getters and setters; both stay null
 * until set, and no numeric parsing happens here.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

public class hesuanBean  extends BaseBeen{
    private String zje;
    private String pay;

    public String getZje() {
        return zje;
    }

    public void setZje(String zje) {
        this.zje = zje;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
