/*
 * Activity that uses the update-info layout for both states and has an empty setup step. Its
 * private login posts account and password to AppConfig.USER_LOGIN. On success it saves the token
 * and user id through PrefShare and opens MainActivity.
 */
package com.cn.ElriTor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;

import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.MainActivity;
import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.model.response.UserInfoBean;
import com.cn.ElriTor.presenter.LoginUserPresenter;
import com.cn.ElriTor.presenter.view.LoginUserView;
import com.cn.ElriTor.util.PrefShare;
import com.cn.ElriTor.util.ToastUtil;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class EmptyActivity extends BaseActivity<LoginUserView, LoginUserPresenter> implements LoginUserView {

    @Override
    protected LoginUserPresenter createPresenter() {
        return new LoginUserPresenter(this, this);
    }

    /**
     * On a successful check it shows a toast, stores the token under "token" and the user id as a
     * string under "userId", and then starts MainActivity. This activity is not finished.
     */
    private void login(String number, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("account", number);
        map.put("password", password);
        // Unlike the requests in AddDeclarationActivity, this one is built without addSecret.
        HttpUtils.post()
                .url(AppConfig.USER_LOGIN)
                .params(map)
                .build()
                .execute(new BaseCallback<LoginRegisterResult>(LoginRegisterResult.class) {
                    @Override
                    public void onResponse(ObjectResult<LoginRegisterResult> result) {
                        Log.d("Debug", "到达请求这里---");
                        if (Result.checkSuccess(EmptyActivity.this, result)) {
                            ToastUtil.showShort("登陆成功");
                            LoginRegisterResult data = result.getData();
                            PrefShare.getInstance(EmptyActivity.this).saveString("token", data.getUserinfo().getToken());
                            PrefShare.getInstance(EmptyActivity.this).saveString("userId",data.getUserinfo().getId() + "");
                            startActivity(new Intent(EmptyActivity.this, MainActivity.class));

                        }
                    }

                    // Network errors are ignored, with no toast and no navigation.
                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onLogin(UserInfoBean data) {

    }

    @Override
    public void requestFailed(String error) {

    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.activity_update_info;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.activity_update_info;
    }

    /**
     * No views are filled and no requests are started here.
     */
    @Override
    protected void initViewsAndEvents() {


    }
}
