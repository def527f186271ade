/*
 * Paged list of related entries, loaded from RELATED_LISTS ten per page. Pull-to-refresh reloads
 * page 1, and scrolling to the bottom of the list asks for the next page. Each item's deal action
 * opens a dialog whose two buttons post status 1 or 2 to RELATED_DONE, and the add button opens a
 * dialog whose code is posted to RELATED_ADD. A successful change of either kind sets currentPage
 * back to 1 and reloads. currentPage, isHaveDate and isLoading are shared between the scroll
 * listener and getData's callbacks and decide when another page may be requested.
 */
package com.cn.ElriTor.ui.activity;

import android.app.AlertDialog;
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
import com.cn.ElriTor.adapter.RelateAdapter;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.model.response.RelateLiist;
import com.cn.ElriTor.presenter.MineFragmentPresenter;
import com.cn.ElriTor.presenter.view.MineFragmentView;
import com.cn.ElriTor.util.CommontDialog;
import com.cn.ElriTor.util.ProgressDialogFragment;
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

public class RelatelistActivity extends BaseActivity<MineFragmentView, MineFragmentPresenter>implements MineFragmentView {

    @BindView(R.id.rc_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_image_text)
    RelativeLayout rlImageText;
    @BindView(R.id.fragment_list_swip)
    SwipeRefreshLayout fragmentListSwip;
    Unbinder unbinder;
    private RelateAdapter mAdapter;
    @BindView(R.id.ll_empty)
    RelativeLayout ll_empty;

    private ProgressDialogFragment mProgressDialog;
    /**
     * After each accepted load this is reassigned to mAdapter.getAll(), and the deal callback
     * looks up item ids here by position.
     */
    private List<RelateLiist.RelatedBean> mList = new ArrayList<>();
    /**
     * The page that is sent to the server; it starts at 1.
     */
    int currentPage = 1;
    /**
     * The page size. A page that comes back with any other count marks the end of the list.
     */
    int pageNumber = 10;

    /**
     * Set to false when a page does not hold exactly pageNumber items, which stops bottom loads
     * until a later answer is full again.
     */
    boolean isHaveDate = true;
    /**
     * Set while a page request is out, so reaching the bottom again does not ask for another.
     */
    boolean isLoading = false;
    AlertDialog alertDialog = null;

    @Override
    protected MineFragmentPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // A refresh resets the page to 1 before fetching, so getData's page check drops any late
        // answer for an older page.
        fragmentListSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getData();
            }
        });

        getData();
        initRecyclerView();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //屏幕中最后一个可见子项
                View lastVisibleItem = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastVisibleItem != null) {
                    //最后一个可见子项底部在屏幕中的位置 和  父布局的可见高度，因为是垂直滑动，所以用高度进行比较
                    int lastVisibleItemBottom = lastVisibleItem.getBottom();
                    int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();

                    //通过这个lastVisibleItem对象获得在parent中的位置，这里是最后一个可见项的位置
                    int lastVisiblePosition = recyclerView.getLayoutManager().getPosition(lastVisibleItem);
                    // Exact equality means a load triggers only when the last row's bottom sits
                    // precisely on the padded bottom edge.
                    if (lastVisibleItemBottom == recyclerBottom) {
                        //最后一个可见项是否为列表最后一项
                        if (lastVisiblePosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            //滑动到底部
                            ToastUtil.showShort("滑动到底部了");
                            if (isHaveDate && !isLoading) {
                                // The page is advanced before the request is sent, and set back
                                // if the request fails.
                                currentPage++;
                                getData();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

    }

    private void initRecyclerView() {
        // The adapter shows mList with the item_relate_like layout. Tapping an item does nothing;
        // only the deal action is handled.
        mAdapter = new RelateAdapter(this, R.layout.item_relate_like, mList, new RelateAdapter.onItemClick() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void deal(int position) {
                //关联状态处理
                int id = mList.get(position).getId();
                alertDialog = CommontDialog.DealRealte(RelatelistActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //同意
                        dealRelate(id + "", "1");
                        // The dialog closes as soon as the request is sent, before its answer
                        // arrives.
                        alertDialog.dismiss();

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拒绝
                        dealRelate(id + "", "2");
                        alertDialog.dismiss();
                    }
                });
            }
        });
        //布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }


    private void getData() {
        // A snapshot of the requested page, compared with currentPage when the answer comes back.
        final int page = currentPage;
        // This is set for refreshes too, so a bottom load cannot start while a refresh is out.
        isLoading = true;
        Map<String, String> params = new HashMap<>();
        // Both values are sent as strings, for example page "2" and pagesize "10".
        params.put("page", currentPage + "");
        params.put("pagesize", pageNumber + "");

        HttpUtils.post()
                .url(AppConfig.RELATED_LISTS)
                .params(params)
                .addSecret()
                .build()
                .execute(new BaseCallback<RelateLiist>(RelateLiist.class) {
                    @Override
                    public void onResponse(ObjectResult<RelateLiist> result) {
                        isLoading = false;
                        // An answer for a page other than the current one (a refresh came after
                        // it) is dropped.
                        if (page == currentPage && Result.checkSuccess(RelatelistActivity.this, result)) {
                            RelateLiist data = result.getData();
                            // Page 1 replaces the adapter's content and shows the empty view when
                            // the page has no items; later pages are appended and always hide it.
                            if (currentPage == 1) {
                                mAdapter.setData(data.getRelated());
                                if (data.getRelated().size() == 0) {
                                    ll_empty.setVisibility(View.VISIBLE);
                                } else {
                                    ll_empty.setVisibility(View.GONE);
                                }
                            } else {
                                ll_empty.setVisibility(View.GONE);
                                mAdapter.addAll(data.getRelated());
                            }
                            // For example, 10 items means more may follow, while 7 items means
                            // this was the last page.
                            if (data.getRelated().size() != pageNumber) {
                                isHaveDate = false;
                            } else {
                                isHaveDate = true;
                            }
                            mList = mAdapter.getAll();
                            mAdapter.notifyDataSetChanged();
                        }
                        // The refresh spinner stops whether or not the answer was accepted.
                        if (fragmentListSwip != null) {
                            fragmentListSwip.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        isLoading = false;
                        // The page is only stepped back when this request was for a later page
                        // that is still current. For example, if page 3 fails, currentPage goes
                        // back to 2. If a refresh has meanwhile set it to 1, it is left alone, and
                        // a failure on page 1 keeps it at 1.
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
     * The add-code dialog. It is dismissed by its cancel button or after relatedAdd succeeds.
     */
    AlertDialog addDialog;


    private void relatedAdd(String associationCode) {
        Map<String, String> params = new HashMap<>();
        params.put("associationcode", associationCode + "");

        HttpUtils.post()
                .url(AppConfig.RELATED_ADD)
                .params(params)
                .addSecret()
                .build()
                .execute(new BaseCallback<RelateLiist>(RelateLiist.class) {
                    @Override
                    public void onResponse(ObjectResult<RelateLiist> result) {
                        // On success the list reloads from page 1 and the add dialog closes. If
                        // the request fails or is rejected, the dialog stays open.
                        if (Result.checkSuccess(RelatelistActivity.this, result)) {
                            currentPage = 1;
                            getData();
                            addDialog.dismiss();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showShort("网络请求失败");
                    }
                });
    }


    /**
     * status
     * 状态:1=同意,2=拒绝
     *
     * @param id
     * @param status
     */

    private void dealRelate(String id, String status) {
        // A successful answer reloads from page 1, so the entry's new state is shown.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);

        HttpUtils.post()
                .url(AppConfig.RELATED_DONE)
                .params(params)
                .addSecret()
                .build()
                .execute(new BaseCallback<RelateLiist>(RelateLiist.class) {
                    @Override
                    public void onResponse(ObjectResult<RelateLiist> result) {
                        if (Result.checkSuccess(RelatelistActivity.this, result)) {
                            currentPage = 1;
                            getData();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showShort("网络请求失败");
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void requestFailed(String failReson) {
        // Dismisses the progress dialog only when one has been set.
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The back view closes this screen, and the add view opens the code-entry dialog.
     */
    @OnClick({R.id.setting_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.tv_add:
                // addDialog is assigned from the return value. Cancel dismisses it through this
                // field, while commit leaves it open until relatedAdd succeeds.
                addDialog = CommontDialog.RealteUtilsDialog(this, new CommontDialog.RealteClick() {
                    @Override
                    public void commit(String associationCode) {
                        Log.d("Debug", "传过来的数据为" + associationCode);
                        relatedAdd(associationCode);
                    }

                    @Override
                    public void calcle() {
                        addDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected int getErrorLayoutId() {
        // The error state and the normal state share relate_layout.
        return R.layout.relate_layout;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.relate_layout;
    }
}
