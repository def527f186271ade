/*
 * Callbacks implement this to receive a request's body as text on success, or the failed Call with
 * its exception.
 */
package com.cn.ElriTor.xuanhttplibrary.okhttp.callback;

import okhttp3.Call;

/**
 * Receives the raw response body on the main thread.
 */
public abstract class JsonCallback {

    public abstract void onResponse(String response);

    public abstract void onError(Call call, Exception e);
}
