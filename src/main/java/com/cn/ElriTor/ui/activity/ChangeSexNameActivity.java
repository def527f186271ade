/*
 * Lets the user pick a gender and returns it to the caller as an activity result. The incoming
 * "gender" extra makes imMan visible for "1" and imWoman for "2"; any other value hides both.
 * Tapping a row sets gender and switches which image is shown. The save button returns gender
 * under "gender" with RESULT_OK, while back finishes without setting a result.
 */
package com.cn.ElriTor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.model.response.UserInfoBean;
import com.cn.ElriTor.presenter.LoginUserPresenter;
import com.cn.ElriTor.presenter.view.LoginUserView;

//性别修改
public class ChangeSexNameActivity extends BaseActivity<LoginUserView, LoginUserPresenter> implements LoginUserView {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.im_man)
    ImageView imMan;
    @BindView(R.id.im_woman)
    ImageView imWoman;
    /**
     * Selected code, where "1" and "2" match the two rows. The "3" initial value is replaced by
     * the extra in initViewsAndEvents.
     */
    String gender="3";
    @Override
    protected LoginUserPresenter createPresenter() {
        return new LoginUserPresenter(this, this);
    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.activity_updatesex_info;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.activity_updatesex_info;
    }

    @Override
    protected void initViewsAndEvents() {
        // Callers must supply the "gender" extra, because equals is called on it directly.
        gender=getIntent().getStringExtra("gender");
        if (gender.equals("1")) {
            imMan.setVisibility(View.VISIBLE);
            imWoman.setVisibility(View.GONE);
        } else {
            if (gender.equals("2")) {
                imMan.setVisibility(View.GONE);
                imWoman.setVisibility(View.VISIBLE);
            }else {
                imMan.setVisibility(View.GONE);
                imWoman.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.setting_back, R.id.rl_man, R.id.rl_woman, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            // Returns whatever gender holds now, which is the passed-in value unless a row was
            // tapped.
            case R.id.tv_left:
                //保存修改
                Bundle bundle = new Bundle();
                //传递信息
                bundle.putString("gender",gender);
                Intent mIntent = new Intent();
                mIntent.putExtras(bundle);
                // 设置结果，并进行传送
                setResult(RESULT_OK, mIntent);
                finish();
                break;
            // Row taps change only local state; nothing is returned until save is pressed.
            case R.id.rl_man:
                gender="1";
                imMan.setVisibility(View.VISIBLE);
                imWoman.setVisibility(View.GONE);
                break;
            case R.id.rl_woman:
                gender="2";
                imMan.setVisibility(View.GONE);
                imWoman.setVisibility(View.VISIBLE);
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
