/*
 * Contract for building the animators played on a RecyclerView item view.
 */
package com.cn.ElriTor.base.RecycleAndListBaseAdapter.RecycleBaseAdapter;

import android.animation.Animator;
import android.view.View;

/**
 * RecyclerView item动画接口类
 */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
