/*
 * Presenter for a MineFragmentView that sends no requests; it forwards context and view to
 * BasePresenter and keeps a typed view reference.
 */
package com.cn.ElriTor.presenter;

import android.content.Context;

import com.cn.ElriTor.base.BasePresenter;
import com.cn.ElriTor.presenter.view.MineFragmentView;

public class MineFragmentPresenter  extends BasePresenter<MineFragmentView> {

    private MineFragmentView mMineFragmentView;
    public MineFragmentPresenter(Context context, MineFragmentView view) {
        super(context, view);
        this.mMineFragmentView = view;

    }
}
