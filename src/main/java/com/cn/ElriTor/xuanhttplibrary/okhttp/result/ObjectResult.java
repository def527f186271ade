/*
 * Adds to Result's code and message one data field of type T, which Gson fills by reflection.
 */
package com.cn.ElriTor.xuanhttplibrary.okhttp.result;

/**
 * A result whose "data" is one object of type T.
 */
public class ObjectResult<T> extends Result {
    private T data;

    public T getData() {
        return data;
    }
}
