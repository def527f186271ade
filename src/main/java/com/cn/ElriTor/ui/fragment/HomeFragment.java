/*
 * Runs the home tab. On setup it posts one request for the index data, then fills an announcement
 * list and an auto-turning image banner from the reply, while the entry rows open the matching
 * screens. ButterKnife binds the annotated views in onCreateView and unbinds them in
 * onDestroyView, which nulls those fields, so the network callback and lifecycle methods check
 * them before use. The banner turns only between onResume and onPause, and the announcement layout
 * manager's handler is removed when the view is destroyed.
 */
package com.cn.ElriTor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseFragment;
import com.cn.ElriTor.model.response.IndexBean;
import com.cn.ElriTor.presenter.MineFragmentPresenter;
import com.cn.ElriTor.presenter.view.MineFragmentView;
import com.cn.ElriTor.ui.activity.HistorySearchActivity;
import com.cn.ElriTor.ui.activity.MyWebView;
import com.cn.ElriTor.ui.activity.NoticlistActivity;
import com.cn.ElriTor.ui.activity.OrderListActivity;
import com.cn.ElriTor.ui.activity.RelatelistActivity;
import com.cn.ElriTor.ui.activity.zyjActivity;
import com.cn.ElriTor.util.PaoMaDeng.InnerAdapter;
import com.cn.ElriTor.util.PaoMaDeng.MyBannerManger;
import com.cn.ElriTor.util.ProgressDialogFragment;
import com.cn.ElriTor.util.TakeTurn;
import com.cn.ElriTor.util.ToastUtil;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 首页界面fragment
 */
public class HomeFragment extends BaseFragment<MineFragmentView, MineFragmentPresenter> implements MineFragmentView {
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.ll_zyj)
    LinearLayout llZyj;
    @BindView(R.id.tv_zyj)
    TextView tvZyj;
    @BindView(R.id.ll_associated)
    LinearLayout llAssociated;
    @BindView(R.id.tv_associated)
    TextView tvAssociated;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.mv_recycle)
    RecyclerView mvRecycle;
    @BindView(R.id.rl_image_text)
    RelativeLayout rlImageText;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_lianmeng_order)
    TextView tvLianmengOrder;
    private ProgressDialogFragment mProgressDialog;
    InnerAdapter marqueeAdapter;
    /**
     * Stays null until the first successful index reply; it is kept in a field so onDestroyView
     * can remove its handler.
     */
    MyBannerManger myBannerManger;

    @Override
    protected int getErrorLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents() {
        // Content comes only from this network call; until the reply arrives, the banner and
        // announcement list stay empty.
        getIndexInfo();

    }

    private void getIndexInfo() {
        // The request carries no parameters of its own; the map is still empty when it is passed
        // to params.
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.post().url(AppConfig.INDEX_INDEX)
                .params(map)
                .addSecret()
                .build()
                .execute(new BaseCallback<IndexBean>(IndexBean.class) {
                    @Override
                    public void onResponse(ObjectResult<IndexBean> result) {
                        Log.d("Debug", "到达请求这里---");
                        // The response can arrive after onDestroyView has unbound the views,
                        // which nulls mvRecycle and mBanner.
                        if (mvRecycle != null && Result.checkSuccess(getActivity(), result)) {
                            // One response supplies both parts: announcement feeds the list and
                            // banner feeds the image carousel.
                            IndexBean data = result.getData();
                            initRecyclerView(data.getAnnouncement());
                            if (mBanner != null) {
                                // setMargin is applied before TakeTurn receives the banner. The
                                // click listener given to TakeTurn has an empty body, so banner
                                // taps have no effect.
                                mBanner.setMargin();
                                new TakeTurn(getActivity(), data.getBanner(), mBanner, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A failure only shows a toast; the screen keeps whatever it showed
                        // before.
                        ToastUtil.showShort("网络请求失败");
                    }
                });
    }
    private void initRecyclerView( List<IndexBean.AnnouncementBean> list) {
        Log.d("Debug", "到达这里initRecyclerView-------------");
        Log.d("Debug", "到达这里myBannerManger里面-------------");
        // The click handler indexes the same list given to the adapter. It opens MyWebView with
        // the item's content as the url extra, its title as title, and isFromNotic set to true.
        marqueeAdapter = new InnerAdapter(getActivity(), list, new InnerAdapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), MyWebView.class);
                intent.putExtra("url", list.get(position).getContent());
                intent.putExtra("title", list.get(position).getTitle());
                intent.putExtra("isFromNotic", true);
                startActivity(intent);
            }
        });
        // Built after the adapter and tied to mvRecycle; it is stored in the field so
        // onDestroyView can call removeHanler on it.
        myBannerManger = new MyBannerManger(getActivity(), mvRecycle);
        //设置自定义的LayoutManager
        mvRecycle.setLayoutManager(myBannerManger);
        mvRecycle.setAdapter(marqueeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is null once the views are unbound. startTurning(3000) flips pages every 3000
        // ms while the fragment is resumed.
        if (mBanner != null) {
            // 开始自动翻页
            mBanner.startTurning(3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startTurning in onResume, so the banner does not keep turning while the
        // fragment is paused.
        if (mBanner != null) {
            // 停止自动翻页
            mBanner.stopTurning();
        }
    }

    @Override
    protected MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter(getContext(), this);
    }


    @OnClick({R.id.ll_zyj, R.id.ll_associated, R.id.ll_history, R.id.tv_more, R.id.tv_order, R.id.tv_lianmeng_order})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; each case starts one activity with no extras.
        switch (view.getId()) {
            case R.id.ll_zyj:  //照妖镜
                startActivity(new Intent(getActivity(), zyjActivity.class));
                break;
            case R.id.ll_associated: //关联小号
                startActivity(new Intent(getActivity(), RelatelistActivity.class));
                break;
            case R.id.ll_history: //历史查询
                startActivity(new Intent(getActivity(), HistorySearchActivity.class));
                break;
            case R.id.tv_more: //更多
                startActivity(new Intent(getActivity(), NoticlistActivity.class));
                break;
            case R.id.tv_order: //我的订单
                startActivity(new Intent(getActivity(), OrderListActivity.class));
                break;
        }
    }

    @Override
    public void requestFailed(String err) {
        if (mProgressDialog != null) mProgressDialog.dismiss();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view built by the base class, and the returned Unbinder is stored
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the @BindView fields, which is what the null checks in onResume, onPause
        // and the network callback guard against. removeHanler is called only if a reply ever
        // built the layout manager.
        unbinder.unbind();
        if (myBannerManger != null) {
            Log.d("Debug", "到达onDestroyView这里");
            myBannerManger.removeHanler();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    private void supportRequestWindowFeature(int featureId) {
    }

}
