/*
 * Immutable pairing of an order id with a list of image paths. The list reference is stored as
 * given, so later changes by the sender are visible to the receiver.
 */
package com.cn.ElriTor.model.event;

import java.util.ArrayList;

/**
 * 选好的图片路径, for the page whose order id matches.
 */
public class sendImageBean {
    private String orderId;
    private ArrayList<String> pathList;

    public sendImageBean(String orderId, ArrayList<String> pathList) {
        this.orderId = orderId;
        this.pathList = pathList;
    }

    public String getOrderId() {
        return orderId;
    }

    public ArrayList<String> getPathList() {
        return pathList;
    }
}
