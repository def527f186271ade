/*
 * Shows one order of a task inside the task screen's pager. The fixed order requirements come from
 * the OrderinfoBean given to getInstance. The paid amount, order number, remark and screenshot
 * grid can be edited and are saved back through updateOrderInfo. Photos are picked by the hosting
 * activity through showPhotoPop, come back as a sticky sendImageBean addressed by orderId, are
 * uploaded to OSS and then added to imageList, which triggers a save. orderInfo and imageList
 * outlive the pager's rebuilding of the view, and EventBus registration runs from
 * initViewsAndEvents to onDestroyView.
 */
package com.cn.ElriTor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.Oss.OssService;
import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseFragment;
import com.cn.ElriTor.model.TaskInfoBean;
import com.cn.ElriTor.model.event.sendImageBean;
import com.cn.ElriTor.model.response.ImageBean;
import com.cn.ElriTor.presenter.MineFragmentPresenter;
import com.cn.ElriTor.presenter.view.MineFragmentView;
import com.cn.ElriTor.ui.activity.OrderDetailActivity;
import com.cn.ElriTor.ui.adapter.GridViewAdapter;
import com.cn.ElriTor.util.ClipboardUtils;
import com.cn.ElriTor.util.ToastUtil;
import com.cn.ElriTor.util.view.MyGridView;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
单的详情：下单要求、实付金额、订单号、备注和截图
* */
public class OrderDetailsFragment extends BaseFragment<MineFragmentView, MineFragmentPresenter> implements MineFragmentView {
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.tv_dsptname)
    TextView tvDsptname;
    @BindView(R.id.tv_xdje)
    TextView tvXdje;
    @BindView(R.id.tv_shoptitle)
    TextView tvShoptitle;
    @BindView(R.id.tv_xsjg)
    TextView tvXsjg;
    @BindView(R.id.tv_keywords)
    TextView tvKeywords;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_spwa)
    TextView tvSpwa;
    @BindView(R.id.tv_yq)
    TextView tvYq;
    @BindView(R.id.tv_xdxx)
    TextView tvXdxx;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @BindView(R.id.et_ordernumbertv)
    EditText etOrdernumbertv;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.im_mainpicture)
    ImageView im_mainpicture;
    @BindView(R.id.im_ewm)
    ImageView im_ewm;

    Unbinder unbinder;
    String orderId;
    /**
     * The task's status as text; "4" (完成) turns off adding and deleting photos.
     */
    String taskStatus;
    TaskInfoBean.OrderinfoBean orderinfoBean;
    OrderDetailActivity.showPhotoPop showPhotoPop;
    /**
     * Maximum number of screenshots; the add tile asks the picker only for the places still free.
     */
    int sumNumber = 6;
    /**
     * Loaded only once and afterwards changed in place by delete and by upload, so the null check
     * in initViewsAndEvents can keep it when the view is rebuilt.
     */
    ArrayList<ImageBean> imageList;
    GridViewAdapter gridViewAdapter;
    OssService ossService;
    /**
     * 实付金额、订单号、备注：上次载入或保存的内容，本页重建时照此显示
     */
    String[] orderInfo;

    /**
     * The listener cannot go into a Bundle, so everything is kept in fields.
     */
    public static OrderDetailsFragment getInstance(String orderId, String taskStatus, TaskInfoBean.OrderinfoBean orderinfoBean, OrderDetailActivity.showPhotoPop showPhotoPop) {
        OrderDetailsFragment mFragment = new OrderDetailsFragment();
        mFragment.orderId = orderId;
        mFragment.taskStatus = taskStatus;
        mFragment.orderinfoBean = orderinfoBean;
        mFragment.showPhotoPop = showPhotoPop;
        return mFragment;
    }

    @Override
    protected MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter(getContext(), this);
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.fragment_order_details;
    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.fragment_order_details;
    }

    @Override
    protected void initViewsAndEvents() {
        tvDsptname.setText(orderinfoBean.getDsptname());
        tvXdje.setText(orderinfoBean.getXdje());
        tvShoptitle.setText(orderinfoBean.getShoptitle());
        tvXsjg.setText(orderinfoBean.getXsjg());
        tvKeywords.setText(orderinfoBean.getKeywords());
        tvLink.setText(orderinfoBean.getLink());
        tvSpwa.setText(orderinfoBean.getSpwa());
        tvYq.setText(orderinfoBean.getYq());
        tvXdxx.setText(orderinfoBean.getXdxx());
        tvNumber.setText(orderinfoBean.getNumber());
        // Only on the first build. On a rebuilt view orderInfo already holds what was last loaded
        // or saved, so the fields show that text instead of the bean's values.
        if (orderInfo == null) {
            orderInfo = new String[]{orderinfoBean.getMoney(), orderinfoBean.getOrdernumber(), orderinfoBean.getRemark()};
        }
        etMoney.setText(orderInfo[0]);
        etOrdernumbertv.setText(orderInfo[1]);
        etRemark.setText(orderInfo[2]);
        // Read back from the views right after filling them, so orderInfo matches their text
        // exactly. For example, a null remark in the bean shows as an empty field and typedInfo
        // yields "". Without this step that "" would differ from null, and leaving the page would
        // trigger a save with no edit.
        orderInfo = typedInfo();
        Glide.with(getActivity()).load(orderinfoBean.getMainpicture()).into(im_mainpicture);
        Glide.with(getActivity()).load(orderinfoBean.getEwm()).into(im_ewm);

        // The pager drops this view when the page is two away and builds it again on return: the
        // photos added since loading stay with the page.
        if (imageList == null) {
            imageList = splitUrls(orderinfoBean.getImages());
        }
        gridViewAdapter = new GridViewAdapter(getActivity(), imageList, sumNumber, taskStatus, new GridViewAdapter.onGridViewAdapterClick() {
            @Override
            public void onItemClick(int position) {
                // Only the add tile (position == size) opens the picker, for the places still free.
                if (position == imageList.size() && !taskStatus.equals("4")) {
                    // The picker is addressed by orderId, the key that onImageEvent later matches.
                    // For example, with 4 photos present the picker may return at most 6 - 4 = 2.
                    showPhotoPop.showPhotoPop(orderId, sumNumber - imageList.size());
                }
            }

            @Override
            public void delete(int position) {
                // Removes by grid position, which equals the list index because the add tile comes
                // after all photos. The save then sends the shorter url list at once.
                imageList.remove(position);
                gridViewAdapter.notifyDataSetChanged();
                updateOrderInfo();
            }
        });
        gridView.setAdapter(gridViewAdapter);

        // Must be ready before the registration below, because a sticky event that is already
        // waiting starts an upload during register.
        ossService = new OssService(getActivity().getApplicationContext(), AppConfig.OSS_ACCESS_KEY_ID, AppConfig.OSS_ACCESS_KEY_SECRET, AppConfig.OSS_ENDPOINT, AppConfig.OSS_BUCKET);
        ossService.initOSSClient();
        // Registered once the grid exists, since a waiting sticky event is delivered at once.
        EventBus.getDefault().register(this);
    }

    /**
     * The activity posts the picked paths to every page; only the page they were picked for acts,
     * and it removes the sticky event so a recreated page does not upload them again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onImageEvent(sendImageBean event) {
        // Events for other orders, or for the submit page's keys (the task id with a "-" suffix),
        // are left alone and stay sticky for the page they belong to.
        if (!orderId.equals(event.getOrderId())) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);
        // Captured now because the callback arrives later on another thread, and runOnUiThread is
        // called on this reference.
        final Activity activity = getActivity();
        // OssService uploads them one by one and calls back on the SDK's thread once all are up.
        ossService.ossUploadBefore(activity, orderId, event.getPathList(), new ArrayList<ImageBean>(), new OssService.SomeOnUploadListener() {
            @Override
            public void onSuccess(final List<ImageBean> ossUrls) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // New photos are added after the existing ones, so the grid shows them in
                        // upload order. The save then stores the new url list together with the
                        // text currently typed.
                        imageList.addAll(ossUrls);
                        gridViewAdapter.notifyDataSetChanged();
                        updateOrderInfo();
                    }
                });
            }
        });
    }

    // "a,b" -> photos shown from their urls
    static ArrayList<ImageBean> splitUrls(String urls) {
        // Each url becomes an ImageBean with an empty second value, and an empty or null string
        // gives an empty list. "a," gives one item because String.split drops trailing empty
        // strings, but "a,,b" gives three, the middle one with an empty url.
        ArrayList<ImageBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(urls)) {
            for (String url : urls.split(",")) {
                list.add(new ImageBean(url, ""));
            }
        }
        return list;
    }

    /**
     * The reverse of splitUrls, built from each bean's OSS url. An empty list gives "", so a save
     * with no photos sends images as an empty string.
     */
    static String joinUrls(List<ImageBean> list) {
        ArrayList<String> urls = new ArrayList<>();
        for (ImageBean bean : list) {
            urls.add(bean.getOssUrl());
        }
        return TextUtils.join(",", urls);
    }

    /**
     * 保存单的信息：实付金额、订单号、备注和截图地址
     */
    private void updateOrderInfo() {
        // orderInfo is updated when the request is sent, not when it succeeds, so saveTypedInfo
        // does not send the same text again after a failed save unless it changes.
        orderInfo = typedInfo();
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("money", orderInfo[0]);
        map.put("ordernumber", orderInfo[1]);
        map.put("remark", orderInfo[2]);
        map.put("images", joinUrls(imageList));
        HttpUtils.post()
                .url(AppConfig.ORDER_UPDATEOEDERINFO)
                .params(map)
                .addSecret()
                .build()
                .execute(new BaseCallback<Object>(Object.class) {
                    @Override
                    public void onResponse(ObjectResult<Object> result) {
                        // A save sent on leaving can answer after the page has detached.
                        if (getActivity() != null && Result.checkSuccess(getActivity(), result)) {
                            ToastUtil.showShort(result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    private String[] typedInfo() {
        return new String[]{etMoney.getText().toString(), etOrdernumbertv.getText().toString(), etRemark.getText().toString()};
    }

    /**
     * 离开本页时（翻到别的页或离开任务页），可做的任务改过实付金额、订单号或备注才保存
     */
    private void saveTypedInfo() {
        // etMoney is null once the bindings are released, or before the view exists, so a call at
        // either time does nothing. Arrays.equals compares the three texts in order, so a change
        // to the remark alone is enough to save.
        if (etMoney != null && taskStatus.equals("2") && !Arrays.equals(typedInfo(), orderInfo)) {
            updateOrderInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager calls this with false when another page is selected, possibly while this page
        // has no view, which is why saveTypedInfo checks for null.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            saveTypedInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Covers leaving the whole task screen, where no visibility change arrives.
        saveTypedInfo();
    }

    @OnClick({R.id.tv_keywords, R.id.tv_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_keywords:
                // Copies the displayed text, which initViewsAndEvents set from the bean's
                // keywords.
                ClipboardUtils.setClipboard(getActivity(), tvKeywords.getText().toString(), "关键词复制成功");
                break;
            case R.id.tv_link:
                ClipboardUtils.setClipboard(getActivity(), tvLink.getText().toString(), "链接复制成功");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound to the view that the base class returns; the Unbinder kept here releases these
        // bindings in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view because onImageEvent uses the grid adapter. The next
        // initViewsAndEvents registers again and receives any sticky event still waiting.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void requestFailed(String error) {

    }
}
