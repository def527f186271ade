/*
 * Keeps one process-wide wrapper over the default SharedPreferences, created on the first
 * getInstance call, for reading and writing strings, ints, booleans, doubles and the logged-in
 * user. Every write commits synchronously and returns whether it was stored. Doubles are kept as
 * strings, and the user is kept as Gson JSON under the key loginInfo.
 */
package com.cn.ElriTor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cn.ElriTor.ui.activity.LoginRegisterResult;

public class PrefShare {
    private SharedPreferences preferences;

    private Context context;

    private static volatile PrefShare prefShare;

    private PrefShare(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Double-checked locking on the volatile field builds the instance once. The context passed on
     * later calls is ignored, so the first caller's context is the one retained.
     */
    public static PrefShare getInstance(Context context) {
        if (prefShare == null) {
            synchronized (PrefShare.class) {
                if (prefShare == null) {
                    prefShare = new PrefShare(context);
                }
            }
        }
        return prefShare;
    }

    public synchronized boolean saveString(String key, String value) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }


    /**
     * Returns null for a missing key.
     */
    public synchronized String getString(String key) {
        return preferences.getString(key, null);
    }

    public synchronized boolean saveInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * Returns 0 both for a missing key and for a stored 0.
     */
    public synchronized int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public synchronized boolean putIsBoolean(Context mCtx, String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public synchronized boolean getBoolean(Context mCtx, String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public synchronized boolean saveDouble(String key,double value){
        return saveString(key,String.valueOf(value));
    }
    public synchronized double getDouble(String key){

         String value=  getString(key);
       if(value!=null){
           // Parses the stored text. A missing key gives 0.0, while text that is not a number
           // throws NumberFormatException.
           return Double.valueOf(value);
       }
       return 0.0d;
    }

    /**
     * 保存用户信息
     */
    public synchronized boolean saveLoginBean(LoginRegisterResult.UserinfoBean user) {
        String json = JsonUitl.objectToString(user);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("loginInfo", json);
        return editor.commit();
    }

    public synchronized LoginRegisterResult.UserinfoBean getLoginBean() {
        String json = preferences.getString("loginInfo", null);
        // With nothing saved the JSON is null, and Gson returns null for null input, so callers
        // must handle a null user.
        LoginRegisterResult.UserinfoBean user = (LoginRegisterResult.UserinfoBean) JsonUitl.stringToObject(json, LoginRegisterResult.UserinfoBean.class);
        return user;
    }

}
