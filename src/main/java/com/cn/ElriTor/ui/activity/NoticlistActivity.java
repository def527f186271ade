/*
 * Pages through the server's announcement list into a RecyclerView. getData posts the current page
 * number; on a matching answer it replaces the rows for page 1 and appends them for later pages.
 * currentPage, isHaveDate and isLoading are shared state, read and updated by the pull-to-refresh
 * listener, the bottom-of-list scroll listener and the two network callbacks. Tapping a row passes
 * that announcement's title and HTML content to MyWebView.
 */
package com.cn.ElriTor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.R;
import com.cn.ElriTor.adapter.NoticAdapter;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.model.response.NoticLiist;
import com.cn.ElriTor.presenter.MineFragmentPresenter;
import com.cn.ElriTor.presenter.view.MineFragmentView;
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

/**
 * 公告列表: pages the announcements, refreshes on pull, loads more at the bottom; a row opens its
 * content in MyWebView.
 */
public class NoticlistActivity extends BaseActivity<MineFragmentView, MineFragmentPresenter> implements MineFragmentView {
    @BindView(R.id.rc_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_list_swip)
    SwipeRefreshLayout fragmentListSwip;
    @BindView(R.id.ll_empty)
    RelativeLayout ll_empty;
    private NoticAdapter mAdapter;
    private List<NoticLiist.AnnouncementBean> mList = new ArrayList<>();
    /**
     * Pages count from 1; a page shorter than pageNumber is the last one.
     */
    int currentPage = 1;
    int pageNumber = 10;
    /**
     * True while the last page came back full, that is with exactly pageNumber rows. For example,
     * a page of 10 lets loading continue, and a page of 7 stops it.
     */
    boolean isHaveDate = true;
    /**
     * Set while a page request is out, so reaching the bottom again does not ask for another.
     */
    boolean isLoading = false;

    @Override
    protected MineFragmentPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        fragmentListSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Goes back to the first page, so its answer replaces the rows instead of
                // appending to them.
                currentPage = 1;
                getData();
            }
        });

        getData();
        initRecyclerView();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The layout manager's last attached child is the lowest row laid out on screen.
                View lastVisibleView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastVisibleView != null) {
                    int height = lastVisibleView.getBottom();
                    //列表划到底部判断
                    if (height == recyclerView.getBottom() - recyclerView.getPaddingBottom() && recyclerView.getLayoutManager().getPosition(lastVisibleView) == recyclerView.getLayoutManager().getItemCount() - 1) {
                        ToastUtil.showShort("滑动到底部了");
                        // No request is sent while one is already out or after a short page.
                        // Otherwise the next page number is requested.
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
        // Clicks look up mList by position, so mList must stay the same list the adapter shows.
        // getData reassigns it after every load.
        mAdapter = new NoticAdapter(this, R.layout.item_notic_like, mList, new NoticAdapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(NoticlistActivity.this, MyWebView.class);
                intent.putExtra("url", mList.get(position).getContent());
                intent.putExtra("title", mList.get(position).getTitle());
                intent.putExtra("isFromNotic", true);
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 请求网络数据
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", currentPage + "");
        // Captured so the callbacks can tell whether currentPage moved on while this request was
        // out, for example after a pull to refresh.
        final int page = currentPage;
        isLoading = true;
        HttpUtils.post().url(AppConfig.ANNOUNCEMENT_LISTS).params(params).addSecret().build().execute(new BaseCallback<NoticLiist>(NoticLiist.class) {
            @Override
            public void onResponse(ObjectResult<NoticLiist> result) {
                isLoading = false;
                // An answer for a page other than the current one (a refresh came after it) is
                // dropped.
                if (page == currentPage && Result.checkSuccess(NoticlistActivity.this, result)) {
                    NoticLiist data = result.getData();
                    // Page 1 replaces the rows and decides the empty view; later pages append.
                    if (currentPage == 1) {
                        mAdapter.setData(data.getAnnouncement());
                        if (data.getAnnouncement().size() == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty.setVisibility(View.GONE);
                        }
                    } else {
                        ll_empty.setVisibility(View.GONE);
                        mAdapter.addAll(data.getAnnouncement());
                    }
                    // Worked example: a full page of 10 leaves isHaveDate true. A page of 3 sets
                    // it false, so later bottom scrolls request nothing until a page-1 answer
                    // recomputes it.
                    isHaveDate = data.getAnnouncement().size() == pageNumber;
                    // Row clicks index the adapter's own list.
                    mList = mAdapter.getAll();
                    mAdapter.notifyDataSetChanged();
                }
                // The refresh spinner stops on every answer, whether it was applied or dropped.
                if (fragmentListSwip != null) {
                    fragmentListSwip.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed next page is asked for again at the next bottom scroll.
                isLoading = false;
                // Example: if page 3 fails, currentPage goes back to 2, and the next bottom scroll
                // asks for 3 again. A failed page 1 keeps currentPage at 1.
                if (page > 1 && page == currentPage) {
                    currentPage--;
                }
                if (fragmentListSwip != null) {
                    fragmentListSwip.setRefreshing(false);
                }
            }
        });
    }

    @OnClick(R.id.setting_back)
    public void onViewClicked(View view) {
        // The back button only closes the list.
        finish();
    }

    @Override
    public void requestFailed(String message) {

    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.notic_layout;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.notic_layout;
    }
}
