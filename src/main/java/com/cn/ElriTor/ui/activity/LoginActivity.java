/*
 * Login screen: the login button sends the typed account and password to LoginUserPresenter, which
 * answers through onLogin or requestFailed. On success the token and user id go into PrefShare,
 * then MainActivity opens and this screen closes. The other button opens registration without
 * closing this screen.
 */
package com.cn.ElriTor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ElriTor.MainActivity;
import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.model.response.UserInfoBean;
import com.cn.ElriTor.presenter.LoginUserPresenter;
import com.cn.ElriTor.presenter.view.LoginUserView;
import com.cn.ElriTor.util.PrefShare;
import com.cn.ElriTor.util.ToastUtil;

/**
 * Launcher: logs in through LoginUserPresenter, saves the token and user id, then opens MainActivity.
 */
public class LoginActivity extends BaseActivity<LoginUserView, LoginUserPresenter> implements LoginUserView {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_regist)
    TextView tvRegist;

    @Override
    protected LoginUserPresenter createPresenter() {
        // The activity serves as both the context and the view for the presenter.
        return new LoginUserPresenter(this, this);
    }

    @Override
    protected void initViewsAndEvents() {
        // 让滑动关闭无效
        mSwipeBackLayout.setEnableGesture(false);
    }

    @OnClick({R.id.tv_login, R.id.tv_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                //登录
                mPresenter.onLogin(etUsername.getText().toString(), etPassword.getText().toString());
                break;
            case R.id.tv_regist:
                //注册
                startActivity(new Intent(this, RegistActivity.class));
                break;
        }
    }

    @Override
    public void onLogin(UserInfoBean data) {
        ToastUtil.showShort("登陆成功");
        // Both values are saved before MainActivity starts; the int id becomes a string by
        // appending "". getUserinfo() must not be null here.
        PrefShare.getInstance(this).saveString("token", data.getUserinfo().getToken());
        PrefShare.getInstance(this).saveString("userId", data.getUserinfo().getId() + "");
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the login screen from the back stack, so pressing back in MainActivity
        // does not return here.
        finish();
    }

    @Override
    public void requestFailed(String error) {
        // 显示服务器返回的信息
        ToastUtil.showShort(error);
    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.activity_login;
    }
}
