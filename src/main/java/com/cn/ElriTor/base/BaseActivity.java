/*
 * Runs the setup every screen shares in a fixed order, and at the end detaches the presenter and
 * removes the activity from the registry. Subclasses supply the layout and the presenter and do
 * their own wiring in initViewsAndEvents, which sees bound views and a ready presenter.
 */
package com.cn.ElriTor.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cn.ElriTor.util.ActivityManager;

import butterknife.ButterKnife;
import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Sets the normal layout, binds the views, creates the presenter (which may be null) and then
 * calls initViewsAndEvents.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity {
    protected P mPresenter;
    protected SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        mSwipeBackLayout = new SwipeBackLayout(this);
        setContentView(getNormalLayoutId());
        // Binding has to follow setContentView because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        mPresenter = createPresenter();
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter may be null, as HistorySearchActivity returns none; detaching disposes its
        // pending subscriptions.
        if (mPresenter != null) mPresenter.detachView();
        ActivityManager.getInstance().removeActivity(this);
    }

    protected abstract P createPresenter();

    protected abstract void initViewsAndEvents();

    protected abstract int getErrorLayoutId();

    protected abstract int getNormalLayoutId();
}
