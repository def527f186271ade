/*
 * Edits the nickname and returns it to the caller as an activity result. The "username" extra
 * prefills etName when it is non-empty. Save reads the current text, which may be empty, and
 * returns it under "username" with RESULT_OK; back finishes without setting a result.
 */
package com.cn.ElriTor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.model.response.UserInfoBean;
import com.cn.ElriTor.presenter.LoginUserPresenter;
import com.cn.ElriTor.presenter.view.LoginUserView;

//昵称修改
public class ChangeUserNameActivity extends BaseActivity<LoginUserView, LoginUserPresenter> implements LoginUserView {
    @BindView(R.id.et_name)
    EditText etName;
    String username;

    @Override
    protected LoginUserPresenter createPresenter() {
        return new LoginUserPresenter(this, this);
    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.activity_updateusername_info;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.activity_updateusername_info;
    }

    @Override
    protected void initViewsAndEvents() {
        // Leaves the field as the layout defines it when the extra is missing or empty.
        username = getIntent().getStringExtra("username");
        if (!TextUtils.isEmpty(username)){
            etName.setText(username);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.setting_back, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            // The text is not checked, so an empty name is returned as it is.
            case R.id.tv_left:
                //保存修改
                username=etName.getText().toString();
                Bundle bundle = new Bundle();
                //传递信息
                bundle.putString("username",username);
                Intent mIntent = new Intent();
                mIntent.putExtras(bundle);
                // 设置结果，并进行传送
                setResult(RESULT_OK, mIntent);
                finish();
                break;
        }
    }

    @Override
    public void onLogin(UserInfoBean data) {

    }

    @Override
    public void requestFailed(String error) {

    }
}
