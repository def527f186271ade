/*
 * Vertical layout manager that also drives the marquee. A main-thread handler reruns a runnable
 * every 3 seconds, and each run smooth-scrolls the RecyclerView one item past the first visible
 * one. The overridden smooth scroll snaps that item to the top. The loop starts in the constructor
 * and keeps going until removeHanler clears the handler.
 */
package com.cn.ElriTor.util.PaoMaDeng;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 公告跑马灯的 LayoutManager：竖直排列，每 3 秒向上滚一条。页面销毁时调用 removeHanler 停止。
 */
public class MyBannerManger extends LinearLayoutManager {
    private static final long INTERVAL = 3000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final RecyclerView mRecyclerView;
    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            // With one item or none there is nothing to move, but the runnable still reschedules
            // itself.
            if (getItemCount() > 1) {
                mRecyclerView.smoothScrollToPosition(findFirstVisibleItemPosition() + 1);
            }
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public MyBannerManger(Context context, RecyclerView recyclerView) {
        super(context, VERTICAL, false);
        mRecyclerView = recyclerView;
        mHandler.postDelayed(mScroll, INTERVAL);
    }

    /** 下一条滚到顶部对齐 */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public void removeHanler() {
        // Passing null removes every pending callback, including the self-rescheduling runnable.
        mHandler.removeCallbacksAndMessages(null);
    }
}
