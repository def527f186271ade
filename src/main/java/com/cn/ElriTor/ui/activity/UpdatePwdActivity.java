/*
 * Lets the user change the password. A click on confirm posts the old and new password fields to
 * the change-password endpoint and closes the screen once the server reports success. A click on
 * back just closes it. The presenter and the LoginUserView callbacks meet BaseActivity's contract,
 * and the change itself goes straight through HttpUtils.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;
import android.widget.EditText;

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

//修改密码
public class UpdatePwdActivity extends BaseActivity<LoginUserView, LoginUserPresenter> implements LoginUserView {
    @BindView(R.id.et_oldpassword)
    EditText etOldpassword;
    @BindView(R.id.et_newpassword)
    EditText etNewpassword;

    @Override
    protected LoginUserPresenter createPresenter() {
        return new LoginUserPresenter(this, this);
    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    /**
     * Both ids share this handler. The switch on the view id picks the action, and any other id
     * does nothing.
     */
    @OnClick({R.id.setting_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.tv_confirm:
                changePwd();
                break;
        }
    }

    /**
     * The fields are sent exactly as typed, with no check on the client. Empty inputs go out as
     * empty strings, and only the server's reply decides the outcome.
     */
    private void changePwd() {
        Map<String, String> params = new HashMap<>();
        params.put("oldpassword", etOldpassword.getText().toString());
        params.put("newpassword", etNewpassword.getText().toString());
        HttpUtils.post()
                .url(AppConfig.USER_CHANGEPWD)
                .params(params)
                .addSecret()
                .build()
                .execute(new BaseCallback<Object>(Object.class) {
                    @Override
                    public void onResponse(ObjectResult<Object> result) {
                        // Result.checkSuccess judges the reply. When it fails nothing below runs,
                        // so the screen stays open with the typed values for another try.
                        if (Result.checkSuccess(UpdatePwdActivity.this, result)) {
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
    public void onLogin(UserInfoBean data) {

    }

    @Override
    public void requestFailed(String error) {

    }
}
