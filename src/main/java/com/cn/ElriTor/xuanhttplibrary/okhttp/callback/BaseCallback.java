/*
 * Gson parses the raw body as ObjectResult<T>, with T set by the class passed to the constructor,
 * and the parsed result goes to the subclass's typed onResponse.
 */
package com.cn.ElriTor.xuanhttplibrary.okhttp.callback;

import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Parses the body into an ObjectResult whose data is of the given class.
 */
public abstract class BaseCallback<T> extends JsonCallback {
    private final Class<T> mClazz;

    public BaseCallback(Class<T> clazz) {
        this.mClazz = clazz;
    }

    public abstract void onResponse(ObjectResult<T> result);

    @Override
    public void onResponse(String response) {
        // Because of erasure T is unknown at run time, so TypeToken.getParameterized builds the
        // type ObjectResult<mClazz> from the stored class, and Gson can build data as that class.
        ObjectResult<T> result = new Gson().fromJson(response, TypeToken.getParameterized(ObjectResult.class, mClazz).getType());
        onResponse(result);
    }
}
