/*
 * Shows this user's previous checks in a plain vertical list. initViewsAndEvents builds the
 * adapter and attaches it, then sends one POST to AppConfig.ZYJ_HISTORY through HttpUtils; an
 * answer that passes the check replaces the adapter's rows with the returned list. There is no
 * presenter: the MineFragment types only satisfy BaseActivity's generic bounds, and the back
 * button just finishes.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.base.RecycleAndListBaseAdapter.RecycleBaseAdapter.RecycleBaseViewHolder;
import com.cn.ElriTor.base.RecycleAndListBaseAdapter.RecycleBaseAdapter.RecycleListBaseAdapter;
import com.cn.ElriTor.model.response.HistoryList;
import com.cn.ElriTor.model.response.zhaoYaojingBean;
import com.cn.ElriTor.presenter.MineFragmentPresenter;
import com.cn.ElriTor.presenter.view.MineFragmentView;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 历史查询: this user's earlier account checks, newest first as the server sends them.
 */
public class HistorySearchActivity extends BaseActivity<MineFragmentView, MineFragmentPresenter> implements MineFragmentView {
    @BindView(R.id.rc_list)
    RecyclerView mRecyclerView;
    private RecycleListBaseAdapter<zhaoYaojingBean> mAdapter;

    @Override
    protected MineFragmentPresenter createPresenter() {
        // Null is allowed because BaseActivity checks before detaching; the request here does not
        // go through a presenter.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter starts from an empty list, so the screen stays blank until the answer
        // arrives.
        mAdapter = new RecycleListBaseAdapter<zhaoYaojingBean>(this, R.layout.item_history_search, new ArrayList<>()) {
            @Override
            public void convert(RecycleBaseViewHolder holder, zhaoYaojingBean bean, int position) {
                // Prefixing "" turns any value into text, so a null shows as the word null instead
                // of throwing.
                holder.setText(R.id.tv_name, "" + bean.getResult().getAliimSim());
                holder.setText(R.id.tv_time, "" + bean.getResult().getQueryTime());
            }

            @Override
            public void convert(RecycleBaseViewHolder holder, zhaoYaojingBean bean, List<Object> payloads, int position) {

            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        // An empty map: the request sends no fields of its own.
        Map<String, String> params = new HashMap<>();
        HttpUtils.post().url(AppConfig.ZYJ_HISTORY).params(params).addSecret().build().execute(new BaseCallback<HistoryList>(HistoryList.class) {
            @Override
            public void onResponse(ObjectResult<HistoryList> result) {
                // The rows change only when Result.checkSuccess accepts the answer for this
                // activity.
                if (Result.checkSuccess(HistorySearchActivity.this, result)) {
                    mAdapter.setData(result.getData().getList());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @OnClick(R.id.setting_back)
    public void onViewClicked(View view) {
        // Closing the screen returns to whatever opened it.
        finish();
    }

    @Override
    public void requestFailed(String message) {

    }

    @Override
    protected int getErrorLayoutId() {
        // Both layout ids point to the same layout.
        return R.layout.activity_history_search;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.activity_history_search;
    }
}
