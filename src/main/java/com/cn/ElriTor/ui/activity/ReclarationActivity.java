/*
 * Shows a paged list of entries fetched from AppConfig.BD_LISTS, ten per page. Pull-to-refresh
 * reloads page 1, and a scroll to the bottom asks for the next page. The fields currentPage,
 * isHaveDate and isLoading tie the refresh, scroll and response paths together, and after each
 * load mList is pointed at the adapter's data so click positions read from it. Rows can be edited
 * in AddDeclarationActivity or, after a confirm frame, deleted through AppConfig.BD_DELETE.
 * EventBus messages, registered in onCreate and dropped in onDestroy, either reload page 1 or
 * patch one row in place.
 */
package com.cn.ElriTor.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.R;
import com.cn.ElriTor.adapter.DeclarationAdapter;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.model.event.updateDeclarationBean;
import com.cn.ElriTor.model.response.BlList;
import com.cn.ElriTor.model.response.getTeamBean;
import com.cn.ElriTor.presenter.MineFragmentPresenter;
import com.cn.ElriTor.presenter.view.MineFragmentView;
import com.cn.ElriTor.util.ProgressDialogFragment;
import com.cn.ElriTor.util.ToastUtil;
import com.cn.ElriTor.util.view.SelectionFrame;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReclarationActivity extends BaseActivity<MineFragmentView, MineFragmentPresenter> implements MineFragmentView {
    @BindView(R.id.rc_list)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.fragment_list_swip)
    SwipeRefreshLayout fragmentListSwip;
    @BindView(R.id.rl_image_text)
    RelativeLayout rlImageText;
    private ProgressDialogFragment mProgressDialog;
    /**
     * A 1-based page number sent as page: refresh and a type-1 event set it to 1, a bottom scroll
     * raises it by one, and a failed later page lowers it again.
     */
    int currentPage = 1;
    int pageNumber = 10;
    /**
     * Becomes false when a page returns any count other than pageNumber, which stops bottom-scroll
     * loads until a full page is seen again.
     */
    boolean isHaveDate = true;
    /**
     * Set while a page request is out, so reaching the bottom again does not ask for another.
     */
    boolean isLoading = false;
    private DeclarationAdapter mAdapter;
    /**
     * Starts as an empty list handed to the adapter and is replaced with adapter.getAll() after
     * each accepted page; the edit, delete and event handlers all index into it.
     */
    private List<BlList.BdBean> mList = new ArrayList();
    @BindView(R.id.ll_empty)
    RelativeLayout ll_empty;

    @Override
    protected void initViewsAndEvents() {

        //刷新监听
        fragmentListSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the answer replace the list instead of being appended
                // to it.
                currentPage = 1;
                getData();
            }
        });
        getData();
        initRecyclerView();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The bottom counts as reached only when the last laid-out child sits exactly at
                // the list's bottom inside its padding and is also the final adapter item. Each
                // such scroll shows a toast and, while isHaveDate is true and no page request is
                // out, asks for the next page; a failed request sets the page back.
                View lastVisibleView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastVisibleView != null) {
                    int height = lastVisibleView.getBottom();
                    //列表划到底部判断
                    if (height == recyclerView.getBottom() - recyclerView.getPaddingBottom() && recyclerView.getLayoutManager().getPosition(lastVisibleView) == recyclerView.getLayoutManager().getItemCount() - 1) {
                        ToastUtil.showShort("滑动到底部了");
                        if (isHaveDate && !isLoading) {
                            currentPage++;
                            getData();
                        }
                    }
                }


            }
        });
    }

    /**
     * Type 1 reloads from page 1. Type 2 copies aid, nickname, num and remark from the event's
     * bean into the row at the event's position and leaves that row's other fields as they were.
     * Any other type is ignored. The position must still be a valid index in mList, otherwise get
     * throws. ThreadMode.MAIN delivers the event on the main thread, where the adapter may be
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDeclaration(updateDeclarationBean updateBean) {
        Log.d("Debug", "收到eventbus 类型为" + updateBean.getType());
        if (updateBean.getType() == 1) {
            currentPage = 1;
            getData();
        } else if (updateBean.getType() == 2) {
            //编辑
            BlList.BdBean bdBean = mList.get(updateBean.getPosition());
            BlList.BdBean dateBean = updateBean.getDateBean();
            bdBean.setAid(dateBean.getAid());
            bdBean.setNickname(dateBean.getNickname());
            bdBean.setNum(dateBean.getNum());
            bdBean.setRemark(dateBean.getRemark());
            mAdapter.notifyDataSetChanged();
        }
    }

    AlertDialog alertDialog = null;

    private void initRecyclerView() {
        // The row is passed as a Serializable extra, and its position goes along as another.
        mAdapter = new DeclarationAdapter(this, R.layout.item_declaration_like, mList, new DeclarationAdapter.onItemClick() {
            @Override
            public void update(int position) {
                Intent intent = new Intent(ReclarationActivity.this, AddDeclarationActivity.class);
                intent.putExtra("isAdd", false);
                intent.putExtra("dateBean", mList.get(position));
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public void delete(int position) {
                SelectionFrame selectionFrame = new SelectionFrame(ReclarationActivity.this);
                // The confirm frame has no title, and only confirmClick acts: it reads the row's
                // id at that moment, using the position captured when delete was tapped.
                selectionFrame.setSomething(null, "是否删除当前报单", new SelectionFrame.OnSelectionFrameClickListener() {
                    @Override
                    public void confirmClick() {
                        Delete(mList.get(position).getId(),position);
                    }

                    @Override
                    public void cancelClick() {
                    }
                });
                selectionFrame.show();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * On success the row with this id is removed locally, with no reload. On error nothing changes
     * and the exception is ignored.
     */
    private void Delete(String id,int postion) {
        Map<String, String> params = new HashMap();
        params.put("id", id);
        HttpUtils.post().url(AppConfig.BD_DELETE).params(params).addSecret().build().execute(new BaseCallback<getTeamBean>(getTeamBean.class) {
            @Override
            public void onResponse(ObjectResult<getTeamBean> result) {
                // Only a result that checkSuccess accepts touches the local list.
                if (Result.checkSuccess(ReclarationActivity.this, result)) {
                    // The list may have been reloaded since the click, so the row is found by id.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getId().equals(id)) {
                            mList.remove(i);
                            break;
                        }
                    }
                    // The whole list is redrawn and the server's message is shown.
                    mAdapter.notifyDataSetChanged();
                    ToastUtil.showShort(result.getResultMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 请求网络数据
     */
    private void getData() {


        // Both values go as strings, for example page=2 and pagesize=10.
        Map<String, String> params = new HashMap();
        params.put("page", currentPage + "");
        params.put("pagesize", pageNumber + "");
        // Keeps the page sent with this request so the callbacks can compare it with currentPage
        // later.
        final int page = currentPage;
        // Set before the call so that a bottom scroll during the request cannot start a second
        // page load.
        isLoading = true;
        HttpUtils.post().url(AppConfig.BD_LISTS).params(params).addSecret().build().execute(new BaseCallback<BlList>(BlList.class) {
            @Override
            public void onResponse(ObjectResult<BlList> result) {
                isLoading = false;
                // An answer for a page other than the current one (a refresh came after it) is
                // dropped.
                if (page == currentPage && Result.checkSuccess(ReclarationActivity.this, result)) {
                    BlList data = result.getData();
                    // Page 1 replaces the adapter's data and shows the empty view only when it
                    // holds zero rows; later pages append and always hide the empty view.
                    if (currentPage == 1) {
                        mAdapter.setData(data.getBd());
                        if (data.getBd().size() == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty.setVisibility(View.GONE);
                        }
                    } else {
                        ll_empty.setVisibility(View.GONE);
                        mAdapter.addAll(data.getBd());
                    }
                    // A short page marks the end. With pageNumber 10, a page of 7 sets isHaveDate
                    // false. A page of exactly 10 keeps it true, so the next bottom scroll asks
                    // for one more page, which may come back empty.
                    if (data.getBd().size() != pageNumber) {
                        isHaveDate = false;
                    } else {
                        isHaveDate = true;
                    }
                    // Points mList at the adapter's list so that positions reported by the
                    // adapter's callbacks index the same rows.
                    mList = mAdapter.getAll();
                    mAdapter.notifyDataSetChanged();

                }
                // The spinner stops on every answer, whether the page was accepted or dropped.
                if (fragmentListSwip != null) {
                    fragmentListSwip.setRefreshing(false);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                isLoading = false;
                // Only a later page rolls back, and only while currentPage still equals it.
                // Example: page 3 fails with currentPage at 3, so currentPage becomes 2 and the
                // next bottom scroll asks for 3 again. A failed page 1 leaves currentPage at 1.
                if (page > 1 && page == currentPage) {
                    currentPage--;
                }
                if (fragmentListSwip != null) {
                    fragmentListSwip.setRefreshing(false);
                }

            }

        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Closes the progress dialog when one exists.
     */
    @Override
    public void requestFailed(String message) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering here pairs with the unregister in onDestroy; without that unregister the bus
        // would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * No presenter is made; this screen calls HttpUtils directly.
     */
    @Override
    protected MineFragmentPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.declaration_layout;
    }

    /**
     * The error state reuses the normal layout.
     */
    @Override
    protected int getErrorLayoutId() {
        return R.layout.declaration_layout;
    }


    /**
     * tv_add opens AddDeclarationActivity in add mode, with isAdd true and no row or position.
     */
    @OnClick({R.id.setting_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(this, AddDeclarationActivity.class);
                intent.putExtra("isAdd",true);
                startActivity(intent);
                break;
        }
    }


}
