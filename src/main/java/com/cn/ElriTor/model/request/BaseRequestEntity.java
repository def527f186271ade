/*
 * Generic envelope whose only field can be set but is never read back here.
 */
package com.cn.ElriTor.model.request;

/**
 * Wraps a request body under "data".
 */
public class BaseRequestEntity<T> {
    private T data;

    public void setData(T data) {
        this.data = data;
    }
}
