/*
 * Looks up an account typed by the user. A tap on the search icon or the search text trims the
 * input, refuses an empty one with a toast and posts it to the lookup endpoint. A successful reply
 * is written into the captioned text views and both info blocks are made visible. A failed reply
 * hides them again, so an earlier result does not stay on screen under a new query.
 */
package com.cn.ElriTor.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.model.response.zhaoYaojingBean;
import com.cn.ElriTor.presenter.MineFragmentPresenter;
import com.cn.ElriTor.presenter.view.MineFragmentView;
import com.cn.ElriTor.util.ToastUtil;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 照妖镜: checks an account and shows the result; the two info blocks stay hidden until one arrives.
 */
public class zyjActivity extends BaseActivity<MineFragmentView, MineFragmentPresenter> implements MineFragmentView {
    @BindView(R.id.setting_back)
    ImageView settingBack;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.im_sousuo)
    ImageView imSousuo;
    @BindView(R.id.tv_photo_identify)
    TextView tvPhotoIdentify;
    @BindView(R.id.tv_serch)
    TextView tv_serch;
    @BindView(R.id.tv_buyname)
    TextView tvBuyname;
    @BindView(R.id.tv_nameconform)
    TextView tvNameconform;
    @BindView(R.id.tv_buyerCre)
    TextView tvBuyerCre;
    @BindView(R.id.tv_created)
    TextView tvCreated;
    @BindView(R.id.tv_sellerCredit)
    TextView tvSellerCredit;
    @BindView(R.id.tv_registDay)
    TextView tvRegistDay;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_buyerAvg)
    TextView tvBuyerAvg;
    @BindView(R.id.tv_received_rate)
    TextView tvReceivedRate;
    @BindView(R.id.tv_sent_rate)
    TextView tvSentRate;
    @BindView(R.id.tv_queryTime)
    TextView tvQueryTime;
    @BindView(R.id.ll_info1)
    LinearLayout llInfo1;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_type4)
    TextView tvType4;
    @BindView(R.id.tv_type5)
    TextView tvType5;
    @BindView(R.id.tv_type6)
    TextView tvType6;
    @BindView(R.id.tv_downNum)
    TextView tvDownNum;
    @BindView(R.id.tv_goodNum)
    TextView tvGoodNum;
    @BindView(R.id.tv_midNum)
    TextView tvMidNum;
    @BindView(R.id.tv_badNum)
    TextView tvBadNum;
    @BindView(R.id.tv_nearWeekShop)
    TextView tvNearWeekShop;
    @BindView(R.id.tv_lastWeekShop)
    TextView tvLastWeekShop;
    @BindView(R.id.ll_info2)
    LinearLayout llInfo2;

    @Override
    protected MineFragmentPresenter createPresenter() {
        // The lookup goes through HttpUtils directly, so this screen does not need a presenter.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    /**
     * tv_photo_identify is listed but has no case, so a click on it does nothing.
     */
    @OnClick({R.id.setting_back, R.id.im_sousuo, R.id.tv_photo_identify, R.id.tv_serch})
    public void onViewClicked(View view) {
        // im_sousuo falls through to tv_serch, so either view starts the same search.
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.im_sousuo:
            case R.id.tv_serch:
                //查询
                serch();
                break;
        }
    }

    private void serch() {
        // Trimmed so that input made only of spaces counts as empty: "  " becomes "" and stops at
        // the toast below. The trimmed text is also what gets sent.
        String account = etText.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShort("请输入要查询的账号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        HttpUtils.post().url(AppConfig.ZYJ_SERCH).params(params).addSecret().build().execute(new BaseCallback<zhaoYaojingBean>(zhaoYaojingBean.class) {
            @Override
            public void onResponse(ObjectResult<zhaoYaojingBean> result) {
                if (Result.checkSuccess(zyjActivity.this, result)) {
                    // getData().getResult() is read without a null check, so a successful reply
                    // must carry a result object.
                    showResult(result.getData().getResult());
                } else {
                    // 查不到时收起上一次的结果
                    llInfo1.setVisibility(View.GONE);
                    llInfo2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Writes every field of the result into its view first and shows both blocks last, so the
     * blocks only become visible once they are filled.
     */
    private void showResult(zhaoYaojingBean.ResultBean bean) {
        // Each value is joined to its caption by string concatenation, so a null field shows the
        // text "null" after its caption.
        tvBuyname.setText("旺旺名：" + bean.getAliimSim());
        tvNameconform.setText("实名认证：" + bean.getNameconform_word());
        // The colour is applied only when the reply supplies one; otherwise the label keeps the
        // colour it already had, which may come from an earlier result. A supplied value must be
        // in a form Color.parseColor accepts, such as "#RRGGBB", or parseColor throws.
        if (!TextUtils.isEmpty(bean.getNameconform_word_color())) {
            tvNameconform.setTextColor(Color.parseColor(bean.getNameconform_word_color()));
        }
        tvBuyerCre.setText("买家信誉：" + bean.getBuyerCre());
        tvCreated.setText("注册时间：" + bean.getCreated());
        tvSellerCredit.setText("卖家信誉：" + bean.getSellerCredit());
        tvRegistDay.setText("注册天数：" + bean.getRegistDay());
        tvSex.setText("性别：" + bean.getSex());
        tvBuyerAvg.setText("买家均值：" + bean.getBuyerAvg());
        tvReceivedRate.setText("收到好评率：" + bean.getReceived_rate());
        tvSentRate.setText("发出好评率：" + bean.getSent_rate());
        tvQueryTime.setText("查询时间：" + bean.getQueryTime());
        tvType1.setText("货到付款：" + bean.getType1());
        tvType2.setText("付款异常：" + bean.getType2());
        tvType3.setText("拒签：" + bean.getType3());
        tvType4.setText("物流异常：" + bean.getType4());
        tvType5.setText("到付异常：" + bean.getType5());
        tvType6.setText("其他：" + bean.getType6());
        tvDownNum.setText("降权：" + bean.getDownNum());
        tvGoodNum.setText("好评：" + bean.getGoodNum());
        tvMidNum.setText("中评：" + bean.getMidNum());
        tvBadNum.setText("差评：" + bean.getBadNum());
        tvNearWeekShop.setText("最近提货后订单：" + bean.getNearWeekShop());
        tvLastWeekShop.setText("最后提货后订单：" + bean.getLastWeekShop());
        llInfo1.setVisibility(View.VISIBLE);
        llInfo2.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestFailed(String message) {

    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.activity_zyj;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.activity_zyj;
    }
}
