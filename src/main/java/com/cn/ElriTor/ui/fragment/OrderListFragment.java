/*
 * Shows a paged list of tasks, taken from the today endpoint when the type argument is 0 and from
 * the history endpoint otherwise, and opens a task's detail screen on tap once location and
 * phone-state permissions are granted. getData posts the current page and page size, then either
 * replaces the adapter's list for page 1 or appends to it. Pull-to-refresh, a refushBean event and
 * the first setup start at page 1, while scrolling flush to the last item asks for the next page.
 * currentPage, isLoading and isHaveDate are shared by the scroll listener and the request
 * callbacks so that no next page is asked for while one is out or after a short page. Views are
 * bound in onCreateView and released in onDestroyView, which is why callbacks test bound views for
 * null.
 */
package com.cn.ElriTor.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.cn.ElriTor.base.BaseFragment;
import com.cn.ElriTor.model.event.refushBean;
import com.cn.ElriTor.model.response.hesuanBean;
import com.cn.ElriTor.model.response.oderLiist;
import com.cn.ElriTor.presenter.MineFragmentPresenter;
import com.cn.ElriTor.presenter.view.MineFragmentView;
import com.cn.ElriTor.ui.activity.OrderDetailActivity;
import com.cn.ElriTor.util.LogUtil;
import com.cn.ElriTor.util.PrefShare;
import com.cn.ElriTor.util.ProgressDialogFragment;
import com.cn.ElriTor.util.ToastUtil;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment<MineFragmentView, MineFragmentPresenter> implements MineFragmentView {
    @BindView(R.id.rc_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_list_swip)
    SwipeRefreshLayout fragmentListSwip;
    @BindView(R.id.rl_image_text)
    RelativeLayout rlImageText;
    @BindView(R.id.ll_empty)
    RelativeLayout ll_empty;
    @BindView(R.id.tv_benjin)
    TextView tvBenjin;
    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;
    @BindView(R.id.tv_hesuan)
    TextView tvHesuan;
    /**
     * Click positions index this list; before the first successful load it is the list handed to
     * the adapter, and getData repoints it at the adapter's own list after each load.
     */
    private List<oderLiist.TasksBean> mTaskList = new ArrayList<>();//任务列表
    private TasksBeanAdapter mAdapter;//适配器
    private ProgressDialogFragment mProgressDialog;
    /**
     * 0 selects the today endpoint in getData and any other value the history endpoint; it is also
     * passed to the detail screen as an extra.
     */
    int type = 0;
    Unbinder unbinder;
    /**
     * Page number sent as the page parameter, starting at 1; a response for page 1 replaces the
     * list instead of appending.
     */
    int currentPage = 1;
    int pageNumber = 10;
    /**
     * Cleared when a page returns a task count other than pageNumber, which stops the scroll
     * listener from asking for more until a later full page sets it again.
     */
    boolean isHaveDate = true;
    /**
     * Set while a page request is out, so reaching the bottom again does not ask for another.
     */
    boolean isLoading = false;

    /**
     * The type is kept in the arguments bundle so initViewsAndEvents can read it back with
     * getArguments.
     */
    public static OrderListFragment getInstance(int type) {
        OrderListFragment mFragment = new OrderListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.ordlist_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        type = getArguments().getInt("type");
        fragmentListSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 so its response replaces the list; isHaveDate is
                // left for that response to reset.
                currentPage = 1;
                getData();
            }
        });
        //获取数据
        getData();
        //初始化RecyclerView
        initRecyclerView();
        //设置滚动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The last attached child is the bottom-most laid-out row in this vertical linear
                // layout; when it is null nothing happens.
                View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastChildView != null) {
                    int lastChildBottom = lastChildView.getBottom();
                    // Flush means the last row's bottom sits exactly on the bottom padding line,
                    // so a row a pixel short of it does not count.
                    int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                    // Both conditions must hold: the row is flush and it is the adapter's last
                    // item, e.g. with 20 items the last attached row must be position 19.
                    int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);
                    //加载更多功能的代码
                    if (lastChildBottom == recyclerBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        // The toast shows each time the bottom is reached, even when no page is
                        // requested.
                        ToastUtil.showShort("滑动到底部了");
                        // With isLoading set by a pending request or isHaveDate cleared by a short
                        // page, reaching the bottom only shows the toast.
                        if (isHaveDate && !isLoading) {
                            currentPage++;
                            getData();
                        }
                    }
                }
            }

        });
    }

    private void initRecyclerView() {
        // Taps go through initPermission, which opens the detail screen only after the permission
        // request succeeds.
        mAdapter = new TasksBeanAdapter(getActivity(), R.layout.item_video_like, mTaskList, new TasksBeanAdapter.onItemClick() {
            @Override
            public void onItemClick(final int position) {
                initPermission(position);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initPermission(final int position) {

        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean that is true only when all three permissions are
        // granted, so a single denial shows the toast instead of opening details.
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent(getActivity(),OrderDetailActivity.class);
                            // position indexes mTaskList, which getData points at the adapter's
                            // list after every successful load.
                            intent.putExtra("taskid",""+mTaskList.get(position).getId());
                            intent.putExtra("type",type);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void getData() {
       String token = PrefShare.getInstance(getActivity()).getString("token");
        String userId = PrefShare.getInstance(getActivity()).getString("userId");
        Map<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("userid",userId);
        map.put("page",currentPage+"");
        map.put("pagesize",pageNumber+"");
        String url = type==0? AppConfig.OERDER_TODAY:AppConfig.ORDER_HISTORY;
        // page freezes the page number this request is for, letting both callbacks tell whether
        // currentPage has moved on since it was sent.
        final int page = currentPage;
        // Set before sending; both callbacks clear it.
        isLoading = true;
        HttpUtils.post().url(url).params(map).build().execute(new BaseCallback<oderLiist>(oderLiist.class) {
            @Override
            public void onResponse(ObjectResult<oderLiist> result) {
                // Only a result passing Result.checkSuccess changes the list, and only while the
                // view is there and the answer is for the current page (a refresh may have come
                // after it). The refresh spinner is stopped either way below.
                isLoading = false;
                if (page == currentPage && ll_empty != null && Result.checkSuccess(getActivity(),result)){
                    oderLiist dataBean = result.getData();
                    // currentPage equals page here, so page 1 replaces the adapter data and shows
                    // the empty view for zero tasks, while later pages append and always hide it.
                    if (currentPage == 1) {
                        mAdapter.setData(dataBean.getTasks());
                        if (dataBean.getTasks().size()==0){
                            ll_empty.setVisibility(View.VISIBLE);
                        }else {
                            ll_empty.setVisibility(View.GONE);
                        }
                    } else {
                        ll_empty.setVisibility(View.GONE);
                        mAdapter.addAll(dataBean.getTasks());

                    }
                    // Example with pageNumber 10: a page of 10 keeps isHaveDate true, while 7
                    // tasks, or any count other than 10, clears it and ends further page requests.
                    if (dataBean.getTasks().size()!=pageNumber){
                        isHaveDate = false;
                    }else {
                        isHaveDate = true;
                    }
                    // Repoints mTaskList at the adapter's data so click positions index the same
                    // list.
                    mTaskList = mAdapter.getAll();
                    LogUtil.d("Debug", "当前的mTaskList个数为" + mTaskList.size());
                    mAdapter.notifyDataSetChanged();
                }
                // The spinner is stopped whether or not the result was used, stale answers
                // included.
                if (fragmentListSwip != null) {
                    fragmentListSwip.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed next page is asked for again at the next bottom scroll.
                isLoading = false;
                // Example: page 3 fails while still current, so currentPage returns to 2 and the
                // next bottom scroll asks for 3 again; a failed page 1, or a page overtaken by a
                // refresh, leaves currentPage alone.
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
     * Requests account totals with no parameters of its own, through addSecret, and writes the
     * paid total and the principal total into the two text views; errors are ignored.
     */
    private void checkMoney() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.post().url(AppConfig.ORDER_ACCOUNTING).params(map).addSecret().build().execute(new BaseCallback<hesuanBean>(hesuanBean.class) {
            @Override
            public void onResponse(ObjectResult<hesuanBean> result) {
                // The view may be gone by the time the totals answer.
                if (tvZhifu != null && Result.checkSuccess(getActivity(),result)){
                     hesuanBean data = result.getData();
                    tvZhifu.setText("实际总支付："+data.getPay());
                    tvBenjin.setText("任务总本金："+data.getZje());
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter(getContext(), this);
    }

    private void supportRequestWindowFeature(int featureId) {

    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.ordlist_layout;
    }

    @Override
    public void requestFailed(String message) {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view; registering here pairs with unregistering in
        // onDestroyView, so refushBean events arrive only while the view exists.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        // ButterKnife.bind creates OrderListFragment_ViewBinding, and the unbinder it returns
        // nulls the bound fields later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // After this the bound views are null, which the request callbacks check before using
        // them.
        unbinder.unbind();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//订阅事件
    public void setMessageEvent(refushBean messageEvent) {
        Log.d("Debug", "接受到通知-----" + messageEvent.getPosition());
        currentPage = 1;
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.tv_zhifu, R.id.tv_hesuan})
    public void onViewClicked(View view) {
        // Only tv_hesuan has a case; a click on tv_zhifu, which is also routed here, does nothing.
        switch (view.getId()) {
            case R.id.tv_hesuan:
                checkMoney();
                break;
        }

    }
}
