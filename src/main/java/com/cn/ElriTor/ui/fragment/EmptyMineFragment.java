/*
 * Shows the fragment_mine layout as a placeholder screen with no views or events of its own, while
 * still creating a MineFragmentPresenter that reports back to this fragment.
 */
package com.cn.ElriTor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseFragment;
import com.cn.ElriTor.presenter.MineFragmentPresenter;
import com.cn.ElriTor.presenter.view.MineFragmentView;
import com.cn.ElriTor.util.ProgressDialogFragment;

public class EmptyMineFragment extends BaseFragment<MineFragmentView, MineFragmentPresenter> implements MineFragmentView {


    private ProgressDialogFragment mProgressDialog;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getErrorLayoutId() {
        // The same layout is returned for the error state and the normal state, so the two look
        // identical.
        return R.layout.fragment_mine;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected MineFragmentPresenter createPresenter() {
        // The presenter receives this fragment as its MineFragmentView, so presenter failures
        // arrive in requestFailed.
        return new MineFragmentPresenter(getContext(), this);
    }




    @Override
    public void requestFailed(String err) {
        // A dialog is dismissed only if one exists; with none set, the failure passes without any
        // visible effect.
        if (mProgressDialog != null) mProgressDialog.dismiss();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = super.onCreateView(inflater, container, savedInstanceState);


        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    private void supportRequestWindowFeature(int featureId) {
    }

}
