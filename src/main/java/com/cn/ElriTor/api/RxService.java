/*
 * Declares the Retrofit endpoints as RxJava Observables and builds the service object that sends
 * them. Gson writes request bodies and reads ObjectResult answers, and every call goes through the
 * shared HttpUtils.CLIENT.
 */
package com.cn.ElriTor.api;

import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.model.request.LoginBean;
import com.cn.ElriTor.model.response.UserInfoBean;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The API calls made through Retrofit, relative to AppConfig.CONFIG_URL.
 */
public interface RxService {

    /**
     * The same path as AppConfig.USER_LOGIN.
     */
    @POST("api/user/login")
    Observable<ObjectResult<UserInfoBean>> onLogin(@Body LoginBean loginBean);

    class Factory {
        /**
         * Each call builds a new Retrofit instance. Retrofit requires the base url to end with
         * '/', and the relative paths are resolved against it.
         */
        public static RxService create() {
            return new Retrofit.Builder()
                    .baseUrl(AppConfig.CONFIG_URL)
                    .client(HttpUtils.CLIENT)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RxService.class);
        }
    }
}
