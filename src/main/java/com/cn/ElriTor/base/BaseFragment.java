/*
 * Fragment counterpart of BaseActivity: a presenter is made each time the view is created and is
 * detached when the fragment is destroyed.
 */
package com.cn.ElriTor.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Inflates the normal layout and creates the presenter; initViewsAndEvents runs once the
 * subclass has bound its views after super.onCreateView.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment {
    protected P mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter exists before the layout is inflated, so initViewsAndEvents can already
        // use it.
        mPresenter = createPresenter();
        return inflater.inflate(getNormalLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs when the fragment is destroyed, not in onDestroyView, so the presenter's
        // subscriptions outlive the view until then.
        if (mPresenter != null) mPresenter.detachView();
    }

    protected abstract P createPresenter();

    protected abstract void initViewsAndEvents();

    protected abstract int getErrorLayoutId();

    protected abstract int getNormalLayoutId();
}
