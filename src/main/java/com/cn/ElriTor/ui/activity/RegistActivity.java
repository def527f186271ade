/*
 * Registration screen that collects account fields, lets the user pick a province and city from a
 * list fetched from the server, requests an SMS code, then posts everything to the register
 * endpoint. The address picker's callback fills four string fields that regist() later sends as
 * province and city. A successful code send disables the send button and starts a 60-second
 * countdown driven by mReckonHandler messages; a second kind of message ends it. When registration
 * succeeds, the returned token and user id are saved through PrefShare and MainActivity is
 * started.
 */
package com.cn.ElriTor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.MainActivity;
import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.model.response.RroandCityBean;
import com.cn.ElriTor.model.response.UserInfoBean;
import com.cn.ElriTor.presenter.LoginUserPresenter;
import com.cn.ElriTor.presenter.view.LoginUserView;
import com.cn.ElriTor.util.JsonUitl;
import com.cn.ElriTor.util.PrefShare;
import com.cn.ElriTor.util.TimeSelect.CustomAdressPicker;
import com.cn.ElriTor.util.ToastUtil;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.JsonCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RegistActivity extends BaseActivity<LoginUserView, LoginUserPresenter>implements LoginUserView {
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.im_right2)
    ImageView imRight2;
    @BindView(R.id.rl_updatenadress)
    RelativeLayout rlUpdatenadress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_sendcode)
    TextView tvSendcode;
    @BindView(R.id.et_invitationcode)
    EditText etInvitationcode;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_rules)
    TextView tvRules;

    /**
     * Seconds left on the send-code button. It counts down from 60 while message 1 repeats and is
     * put back to 60 by message 2.
     */
    private int reckonTime = 60;
    CustomAdressPicker customAdressPicker;
    /**
     * Message 1 shows the current count, decrements it, and posts itself again one second later;
     * message 2 re-enables the button and restores its label. Starting at 60, the button shows 60
     * S down to 0 S over 61 ticks. After 0 S is shown the count becomes -1, and message 2 is sent
     * at once.
     */
    private Handler mReckonHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (tvSendcode != null) {// 如果页面没退出，更新界面
                    tvSendcode.setText(reckonTime + " S");
                }
                reckonTime--;
                // Reaching -1 only happens right after "0 S" has been displayed, so the last
                // visible number is always 0.
                if (reckonTime < 0) {
                    mReckonHandler.sendEmptyMessage(2);
                } else {
                    mReckonHandler.sendEmptyMessageDelayed(1, 1000);
                }
            } else if (msg.what == 2) {
                if (tvSendcode != null) {
                    tvSendcode.setEnabled(true);
                    tvSendcode.setText("获取验证码");
                }
                // Reset here so the next successful send counts from 60 again.
                reckonTime = 60;
            }
        }
    };

    @Override
    protected LoginUserPresenter createPresenter() {

        return new LoginUserPresenter(this, this);
    }

    @Override
    protected void initViewsAndEvents() {
        // 让滑动关闭无效
        mSwipeBackLayout.setEnableGesture(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs through RegistActivity_ViewBinding, which looks the views up in the
        // window's decor view, so the layout must already be in place at this point.
        ButterKnife.bind(this);
    }

    @Override
    public void onLogin(UserInfoBean model) {

    }

    @Override
    public void requestFailed(String failReson) {

    }

    @OnClick({R.id.rl_updatenadress, R.id.tv_sendcode, R.id.tv_regist, R.id.tv_login, R.id.tv_rules})
    public void onViewClicked(View view) {
        // Every clickable view bound in the binder lands here and is told apart by its id.
        switch (view.getId()) {
            case R.id.rl_updatenadress:
                //选择地址
                getPro();
                break;
            case R.id.tv_sendcode:
                //发送验证码
                if (etPhone.getText().toString().length() == 0) {
                    ToastUtil.showShort("请输入手机号码");
                    return;
                } else {
                    smsSend();
                }
                break;
            case R.id.tv_regist:
                //注册
                regist();
                break;
            case R.id.tv_login:
                // Finishing after starting login means Back from the login screen does not return
                // to this form.
                startActivity(new Intent(RegistActivity.this, LoginActivity.class));
                finish();
                break;
            // Tapping the rules text currently does nothing.
            case R.id.tv_rules:
                break;
        }
    }

    /**
     * Each tap on the address row fetches the province list again and builds a new picker; if the
     * request errors, no picker opens and a toast says so.
     */
    private void getPro() {
        // The province endpoint is posted with an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        HttpUtils.post()
                .url(AppConfig.COMMON_PROVINCE)
                .params(params)
                .build()
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(String response) {
                        // The whole response is parsed into RroandCityBean, and its data list goes
                        // straight to the picker.
                        RroandCityBean rroandCityBean = (RroandCityBean) JsonUitl.stringToObject(response, RroandCityBean.class);
                        List<RroandCityBean.DataBean> data = rroandCityBean.getData();

                        AdressPicker(data);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showShort("网络请求失败");
                    }
                });
    }

    /**
     * Builds a new picker over the given province data on every call. Its handler receives the
     * province name and id and the city name and id.
     */
    private void AdressPicker(List<RroandCityBean.DataBean> data) {


        customAdressPicker = new CustomAdressPicker(this, data, new CustomAdressPicker.ResultHandler() {
            @Override
            public void handle(String p, String pId, String c, String cId) {
                Log.d("yyyyy", "返回的省的名字" + p + "---" + pId + "----" + c + "----" + cId);
                // These values persist until the next pick. Until a pick is made they stay empty
                // strings, which regist() sends as they are.
                handleproName = p;
                handlecityName = c;
                mproId = pId;
                mcityId = cId;

                // For example, a province "A" with a city "B" is shown as "A-B".
                tvAdress.setText(handleproName + "-" + handlecityName);
            }
        });

        customAdressPicker.setIsLoop();//设置地址循环滚动
        customAdressPicker.show();
    }

    /**
     * Posts the typed mobile number together with a fixed event value of "1".
     */
    private void smsSend() {
        /**
         * 短信发送
         */
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        params.put("event", "1");
        HttpUtils.post()
                .url(AppConfig.SMS_SEND)
                .params(params)
                .build()
                .execute(new BaseCallback<LoginRegisterResult>(LoginRegisterResult.class) {
                    @Override
                    public void onResponse(ObjectResult<LoginRegisterResult> result) {
                        Log.d("Debug", "到达请求这里---");
                        // When Result.checkSuccess rejects the answer, nothing else happens here:
                        // the button stays enabled and no countdown starts.
                        if (Result.checkSuccess(RegistActivity.this, result)) {
                            ToastUtil.showShort("发送成功 注意查收");
                            // The button stays disabled until countdown message 2 re-enables it.
                            tvSendcode.setEnabled(false);
                            //此处进行验证码60秒倒计时操作
                            // A second send answered during the countdown keeps it one countdown.
                            mReckonHandler.removeMessages(1);
                            mReckonHandler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showShort("网络请求失败");
                    }
                });
    }

    /**
     * The picker's last choice, with names for the label and ids for the request. All four start
     * as empty strings.
     */
    String handleproName = "";
    String handlecityName = "";
    String mproId = "";
    String mcityId = "";

    /**
     * Reads every field as text at tap time and posts them together with the picked province and
     * city ids.
     */
    private void regist() {
        Map<String, String> params = new HashMap<>();
        params.put("username", etUsername.getText().toString());
        params.put("password", etPassword.getText().toString());
        params.put("repassword", etRepassword.getText().toString());
        params.put("nickname", etNickname.getText().toString());
        params.put("province", mproId);
        params.put("city", mcityId);
        params.put("mobile", etPhone.getText().toString());
        params.put("code", etCode.getText().toString());
        // A blank invitation code is left out of the request entirely rather than sent as an empty
        // value.
        if (!TextUtils.isEmpty(etInvitationcode.getText().toString())) {
            params.put("invitationcode", etInvitationcode.getText().toString());
        }


        HttpUtils.post()
                .url(AppConfig.USER_REGISTER)
                .params(params)
                .build()
                .execute(new BaseCallback<LoginRegisterResult>(LoginRegisterResult.class) {
                    @Override
                    public void onResponse(ObjectResult<LoginRegisterResult> result) {
                        Log.d("Debug", "到达请求这里---");
                        // On success, the server's message is shown, and the token and user id are
                        // read from data.getUserinfo(). The id is turned into a string by
                        // appending "" and is stored under "userId".
                        if (Result.checkSuccess(RegistActivity.this, result)) {
                            ToastUtil.showShort(result.getResultMsg());
                            LoginRegisterResult data = result.getData();
                            PrefShare.getInstance(RegistActivity.this).saveString("token", data.getUserinfo().getToken());
                            PrefShare.getInstance(RegistActivity.this).saveString("userId", data.getUserinfo().getId() + "");
                            startActivity(new Intent(RegistActivity.this, MainActivity.class));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showShort("网络请求失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown messages so the handler stops rescheduling itself after the
        // screen is gone.
        mReckonHandler.removeCallbacksAndMessages(null);
    }


    @Override
    protected int getErrorLayoutId() {
        // The error state and the normal state use the same layout resource.
        return R.layout.activity_regist_info;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.activity_regist_info;
    }
}
