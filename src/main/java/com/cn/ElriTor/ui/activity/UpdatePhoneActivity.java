/*
 * Changes the account's mobile number in two steps: a code is requested for the typed number, then
 * the number and the code are posted together. A successful code request disables the send button
 * and starts a once-a-second countdown on a Handler, which re-enables the button at the end.
 * onDestroy clears that Handler so no tick runs after the screen is gone. A successful change
 * shows the server's message and closes the screen.
 */
package com.cn.ElriTor.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.model.response.UserInfoBean;
import com.cn.ElriTor.presenter.LoginUserPresenter;
import com.cn.ElriTor.presenter.view.LoginUserView;
import com.cn.ElriTor.util.ToastUtil;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

//修改手机号
public class UpdatePhoneActivity extends BaseActivity<LoginUserView, LoginUserPresenter> implements LoginUserView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_sendcode)
    TextView tvSendcode;

    /**
     * Same resend countdown as RegistActivity: "60 S" down to "0 S", then the button is enabled again.
     */
    private int reckonTime = 60;
    /**
     * Message 1 is one tick and schedules the next tick a second later; message 2 ends the
     * countdown. Trace: ticks show 60 S through 0 S. The tick showing 0 S drops reckonTime to -1
     * and sends message 2, which re-enables the button and resets reckonTime to 60 for the next
     * send.
     */
    private Handler mReckonHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (tvSendcode != null) {// 如果页面没退出，更新界面
                    tvSendcode.setText(reckonTime + " S");
                }
                // The decrement comes after the display, so the first tick right after sending
                // shows the full 60.
                reckonTime--;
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
                reckonTime = 60;
            }
        }
    };

    @Override
    protected LoginUserPresenter createPresenter() {
        return new LoginUserPresenter(this, this);
    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @OnClick({R.id.setting_back, R.id.tv_sendcode, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.tv_sendcode:
                //发送验证码
                if (etPhone.getText().toString().length() == 0) {
                    ToastUtil.showShort("请输入手机号码");
                    return;
                }
                smsSend();
                break;
            case R.id.tv_confirm:
                // The code field is not checked here, so an empty code is posted as is.
                if (etPhone.getText().toString().length() == 0) {
                    ToastUtil.showShort("请输入手机号码");
                    return;
                }
                changeMobile();
                break;
        }
    }

    private void smsSend() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        params.put("event", "2");
        HttpUtils.post()
                .url(AppConfig.SMS_SEND)
                .params(params)
                .build()
                .execute(new BaseCallback<LoginRegisterResult>(LoginRegisterResult.class) {
                    @Override
                    public void onResponse(ObjectResult<LoginRegisterResult> result) {
                        if (Result.checkSuccess(UpdatePhoneActivity.this, result)) {
                            ToastUtil.showShort("发送成功 注意查收");
                            // The button is disabled only after the server confirms the send, so a
                            // failed request leaves it usable.
                            tvSendcode.setEnabled(false);
                            //此处进行验证码60秒倒计时操作
                            // A second send answered during the countdown keeps it one countdown.
                            mReckonHandler.removeMessages(1);
                            mReckonHandler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    private void changeMobile() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        // Number and code are sent as typed, and this request adds the secret, unlike the code
        // request.
        params.put("code", etCode.getText().toString());
        HttpUtils.post()
                .url(AppConfig.USER_CHANGEMOBILE)
                .params(params)
                .addSecret()
                .build()
                .execute(new BaseCallback<Object>(Object.class) {
                    @Override
                    public void onResponse(ObjectResult<Object> result) {
                        // checkSuccess shows the server's message when the change is refused.
                        if (Result.checkSuccess(UpdatePhoneActivity.this, result)) {
                            // On a refusal nothing here runs, so the screen stays and the input
                            // can be corrected.
                            ToastUtil.showShort(result.getResultMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending tick, so no message updates views or reckonTime after
        // the screen is destroyed.
        mReckonHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLogin(UserInfoBean data) {

    }

    @Override
    public void requestFailed(String error) {

    }
}
