package com.cn.ElriTor.base.RecycleAndListBaseAdapter.RecycleBaseAdapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView  Item点击接口
 */
public interface OnItemClickListener<T> {
    /**
     * 点击
     */
    void onItemClick(ViewGroup parent, View v, T model, int position);

    /**
     * 长按
     */
    boolean onItemLongClick(ViewGroup parent, View v, T model, int position);
}
