/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.cn.ElriTor.util;

import android.widget.Toast;

import com.cn.ElriTor.base.GlobalApp;

public class ToastUtil {

    public static void showShort(String message) {
        Toast.makeText(GlobalApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
