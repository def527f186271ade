/*
 * Builder for form-encoded POST requests on one shared OkHttp client. post() starts a builder, url
 * and params fill it, addSecret adds the stored token, and execute sends the request
 * asynchronously. Both outcomes are handed back on the main thread; on success the body is first
 * read fully on OkHttp's thread. build only returns the same builder.
 */
package com.cn.ElriTor.xuanhttplibrary.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.cn.ElriTor.base.GlobalApp;
import com.cn.ElriTor.util.PrefShare;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.JsonCallback;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form posts through OkHttp: post().url(..).params(..).addSecret().build().execute(callback).
 * The callback runs on the main thread.
 */
public class HttpUtils {
    public static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;
    /**
     * On duplicate keys the later put wins, so a token passed in through params is replaced if
     * addSecret is called afterwards.
     */
    private final Map<String, String> params = new HashMap<>();

    public static HttpUtils post() {
        return new HttpUtils();
    }

    public HttpUtils url(String url) {
        this.url = url;
        return this;
    }

    public HttpUtils params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    /**
     * Adds the token saved at login.
     */
    public HttpUtils addSecret() {
        params.put("token", PrefShare.getInstance(GlobalApp.getAppContext()).getString("token"));
        return this;
    }

    public HttpUtils build() {
        return this;
    }

    public void execute(final JsonCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Entries with null values are left out of the form, so a null stored token is simply
            // not sent.
            if (e.getValue() != null) body.add(e.getKey(), e.getValue());
        }
        CLIENT.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // The body is read here on OkHttp's thread, so the blocking read never runs on the
                // main thread.
                final String text = response.body().string();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onResponse(text);
                        } catch (JsonParseException e) {
                            callback.onError(call, e);
                        }
                    }
                });
            }
        });
    }
}
