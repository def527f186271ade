/*
 * Shows a paged list of tasks that match search criteria passed in the Intent, and on request the
 * totals for the same criteria. initViewsAndEvents reads the extras and makes pull-to-refresh
 * reload page 1. It then builds the adapter, asks for the first page, and adds a scroll listener
 * that asks for the next page once the last item reaches the bottom. getData builds the request
 * from type and the filters; its callback either replaces or appends the rows, updates the empty
 * view and decides whether more pages exist. currentPage, isLoading and isHaveDate are shared
 * between the scroll listener and the callbacks. checkMoney sends the same filters to an
 * accounting endpoint and writes the two totals into text views.
 */
package com.cn.ElriTor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.R;
import com.cn.ElriTor.adapter.TasksBeanAdapter;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.model.response.hesuanBean;
import com.cn.ElriTor.model.response.oderLiist;
import com.cn.ElriTor.presenter.MineFragmentPresenter;
import com.cn.ElriTor.presenter.view.MineFragmentView;
import com.cn.ElriTor.util.ProgressDialogFragment;
import com.cn.ElriTor.util.TimeUtil;
import com.cn.ElriTor.util.ToastUtil;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SerchlistActivity extends BaseActivity<MineFragmentView, MineFragmentPresenter> implements MineFragmentView {
    @BindView(R.id.rc_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_list_swip)
    SwipeRefreshLayout fragmentListSwip;
    @BindView(R.id.rl_image_text)
    RelativeLayout rlImageText;
    @BindView(R.id.tv_benjin)
    TextView tvBenjin;
    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;
    @BindView(R.id.tv_hesuan)
    TextView tvHesuan;
    @BindView(R.id.ll_empty)
    RelativeLayout ll_empty;

    Unbinder unbinder;

    /**
     * Page number sent as "page", starting at 1. A refresh resets it to 1, a bottom scroll raises
     * it by one, and a failed request for a page above 1 lowers it again.
     */
    int currentPage = 1;
    /**
     * Sent as "pagesize". A reply with any other row count clears isHaveDate, which stops further
     * page loads.
     */
    int pageNumber = 10;
    /**
     * The scroll listener asks for another page only while this is true; the last reply resets it.
     */
    boolean isHaveDate = true;
    /**
     * Set while a page request is out, so reaching the bottom again does not ask for another.
     */
    boolean isLoading = false;
    /**
     * Read from the "type" extra, default 0. In getData, 0 searches by tasknum and 1 filters by
     * team, status and time range. checkMoney uses the tasknum form for 0 and the filter form for
     * any other value.
     */
    int type;

    private List<oderLiist.TasksBean> mList = new ArrayList<>();
    private TasksBeanAdapter mAdapter;
    private ProgressDialogFragment mProgressDialog;

    /**
     * Filters read from the Intent extras in initViewsAndEvents; getStringExtra gives null for an
     * absent extra.
     */
    String tasknum = "";
    String teamid = "";
    String status = "";
    String start = "";
    String end = "";


    @Override
    protected int getNormalLayoutId() {
        return R.layout.serch_ordlist_layout;
    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.serch_ordlist_layout;
    }

    @Override
    protected MineFragmentPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through SerchlistActivity_ViewBinding,
        // using the window's decor view as root.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        type = getIntent().getIntExtra("type", 0);
        tasknum = getIntent().getStringExtra("tasknum");
        teamid = getIntent().getStringExtra("teamid");
        status = getIntent().getStringExtra("status");
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");

        fragmentListSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starting again from page 1 makes the reply replace the list instead of being
                // appended to it.
                currentPage = 1;
                getData();
            }
        });
        initRecyclerView();
        getData();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // last laid-out child of the list
                View lastVisibleItem = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastVisibleItem != null) {
                    int lastVisibleItemBottom = lastVisibleItem.getBottom();
                    int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                    // The adapter position is compared with the item count, so a load fires only
                    // when the child at the bottom edge is the last row of the data.
                    int lastVisiblePosition = recyclerView.getLayoutManager().getPosition(lastVisibleItem);
                    // the last item is fully shown at the bottom edge: load the next page
                    if (lastVisibleItemBottom == recyclerBottom && lastVisiblePosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        ToastUtil.showShort("\u6ed1\u52a8\u5230\u5e95\u90e8\u4e86");
                        if (isHaveDate && !isLoading) {
                            // The page number is advanced before the request is sent. onError
                            // sets it back, so the next bottom scroll asks for the same page.
                            currentPage++;
                            getData();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        // The item click opens OrderDetailActivity and passes the task id as a string extra
        // "taskid".
        mAdapter = new TasksBeanAdapter(this, R.layout.item_video_like, mList, new TasksBeanAdapter.onItemClick() {
            @Override
            public void onItemClick(int pos) {
                ToastUtil.showShort("\u70b9\u51fb\u4e8b\u4ef6" + pos);
                // pos is looked up in mList, which each successful load sets to the adapter's
                // getAll() result.
                startActivity(new Intent(SerchlistActivity.this, OrderDetailActivity.class)
                        .putExtra("taskid", mList.get(pos).getId() + ""));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        String url = "";
        Map<String, String> map = new HashMap<>();
        // A type other than 0 or 1 leaves url empty and sends only the paging parameters.
        switch (type) {
            case 0:
                // The tasknum is added without an emptiness check, unlike in checkMoney.
                map.put("tasknum", tasknum);
                url = AppConfig.ORDER_SERCH;
                break;
            case 1:
                url = AppConfig.ORDER_SELECT;
                if (!TextUtils.isEmpty(teamid)) {
                    map.put("teamid", teamid);
                }
                if (!TextUtils.isEmpty(status)) {
                    map.put("status", status);
                }
                if (!TextUtils.isEmpty(start)) {
                    // The "yyyy-MM-dd HH:mm" text goes through TimeUtil.convertTimeToLong10; the
                    // result is divided by 1000 with integer division and sent as text.
                    map.put("start", TimeUtil.convertTimeToLong10(start, "yyyy-MM-dd HH:mm") / 1000 + "");
                }
                if (!TextUtils.isEmpty(end)) {
                    map.put("end", TimeUtil.convertTimeToLong10(end, "yyyy-MM-dd HH:mm") / 1000 + "");
                }
                break;
        }
        map.put("page", currentPage + "");
        map.put("pagesize", pageNumber + "");
        // Records which page this request is for, so each callback can tell whether currentPage
        // has moved on since, for example after a refresh reset it to 1.
        final int page = currentPage;
        // Cleared in both callbacks, so a failed request does not block later loads.
        isLoading = true;
        HttpUtils.post().url(url)
                .params(map)
                .addSecret()
                .build()
                .execute(new BaseCallback<oderLiist>(oderLiist.class) {
                    @Override
                    public void onResponse(ObjectResult<oderLiist> result) {
                        isLoading = false;
                        // An answer for a page other than the current one (a refresh came after
                        // it) is dropped.
                        if (page == currentPage && Result.checkSuccess(SerchlistActivity.this, result)) {
                            oderLiist data = result.getData();
                            // Page 1 replaces the adapter's rows and shows the empty view when
                            // there are none; later pages append and always hide it.
                            if (currentPage == 1) {
                                mAdapter.setData(data.getTasks());
                                if (data.getTasks().size() == 0) {
                                    ll_empty.setVisibility(View.VISIBLE);
                                } else {
                                    ll_empty.setVisibility(View.GONE);
                                }
                            } else {
                                ll_empty.setVisibility(View.GONE);
                                mAdapter.addAll(data.getTasks());
                            }

                            // With pageNumber 10, a reply of 10 tasks keeps paging on, while 0 to
                            // 9 tasks mark the end.
                            if (data.getTasks().size() != pageNumber) {
                                isHaveDate = false;
                            } else {
                                isHaveDate = true;
                            }

                            mList = mAdapter.getAll();
                            // The adapter is told to redraw everything after setData or addAll.
                            mAdapter.notifyDataSetChanged();
                        }
                        // The refresh spinner stops whether or not the reply was used.
                        if (fragmentListSwip != null) {
                            fragmentListSwip.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        isLoading = false;
                        // This only undoes a forward step. Page 1 is never lowered, and a failure
                        // for a page other than the current one leaves currentPage alone. For
                        // example, if the request for page 3 fails, currentPage drops to 2 and the
                        // next bottom scroll asks for page 3 again.
                        if (page > 1 && page == currentPage) {
                            currentPage--;
                        }
                        if (fragmentListSwip != null) {
                            fragmentListSwip.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Sends no paging parameters and makes no page check. For type 0 it sends tasknum only when it
     * is non-empty; for any other type it sends each non-empty filter, with times converted as in
     * getData.
     */
    private void checkMoney() {
        String url = AppConfig.ORDER_ACCOUNTING;
        Map<String, String> map = new HashMap<>();
        if (type == 0) {
            if (!TextUtils.isEmpty(tasknum)) {
                map.put("tasknum", tasknum);
            }
        } else {
            if (!TextUtils.isEmpty(teamid)) {
                map.put("teamid", teamid);
            }
            if (!TextUtils.isEmpty(status)) {
                map.put("status", status);
            }
            if (!TextUtils.isEmpty(start)) {
                map.put("start", TimeUtil.convertTimeToLong10(start, "yyyy-MM-dd HH:mm") / 1000 + "");
            }
            if (!TextUtils.isEmpty(end)) {
                map.put("end", TimeUtil.convertTimeToLong10(end, "yyyy-MM-dd HH:mm") / 1000 + "");
            }
        }
        HttpUtils.post().url(url)
                .params(map)
                .addSecret()
                .build()
                .execute(new BaseCallback<hesuanBean>(hesuanBean.class) {
                    @Override
                    public void onResponse(ObjectResult<hesuanBean> result) {
                        if (Result.checkSuccess(SerchlistActivity.this, result)) {
                            hesuanBean data = result.getData();
                            // Writes the pay total and the principal total behind fixed labels. A
                            // failed request is ignored and leaves both views unchanged.
                            tvZhifu.setText("\u5b9e\u9645\u603b\u652f\u4ed8\uff1a" + data.getPay());
                            tvBenjin.setText("\u4efb\u52a1\u603b\u672c\u91d1\uff1a" + data.getZje());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    /**
     * Back closes the screen; tv_hesuan fetches the totals.
     */
    @OnClick({R.id.setting_back, R.id.tv_hesuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.tv_hesuan:
                checkMoney();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dismisses the progress dialog only when one has been set.
     */
    @Override
    public void requestFailed(String message) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

}
