/*
 * Presenter for a ChoiceAnchorsView that issues no requests; it passes context and view to
 * BasePresenter and keeps its own typed reference.
 */
package com.cn.ElriTor.presenter;

import android.content.Context;

import com.cn.ElriTor.base.BasePresenter;
import com.cn.ElriTor.presenter.view.ChoiceAnchorsView;

public class ChoiceAnchorsPresenter  extends BasePresenter<ChoiceAnchorsView> {
    private ChoiceAnchorsView mChoiceAnchorsView;


    public ChoiceAnchorsPresenter(Context context, ChoiceAnchorsView view) {
        super(context, view);
        this.mChoiceAnchorsView = view;

    }

}
