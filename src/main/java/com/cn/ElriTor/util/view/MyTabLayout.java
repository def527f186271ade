/*
 * TabLayout subclass with no behaviour of its own beyond the inflation constructor.
 */
package com.cn.ElriTor.util.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * 订单详情页的标签栏
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
