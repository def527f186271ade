/*
 * Application subclass that installs MultiDex when the base context attaches, then on creation
 * stores itself statically, starts Bugly crash reporting and initializes the Baidu map SDK with
 * BD09LL coordinates. getAppContext hands back that stored instance, so it is null until onCreate
 * runs.
 */
package com.cn.ElriTor.base;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 全局Application
 */
public class GlobalApp extends Application {
    public static String token = "", userId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so getAppContext is non-null before any SDK init below runs.
        mAppContext = this;
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(this);
        //设置百度地图SDK使用的坐标类型为BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    /**
     * 初始化multiDex
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes from secondary dex files can
        // load.
        MultiDex.install(this);
    }


    /**
     * 全局application
     */
    public static GlobalApp mAppContext;

    /**
     * 获取全局context
     */
    public static Context getAppContext() {
        return mAppContext;
    }


}
