/*
 * Edits the signed-in user's nickname, gender and province/city. The screen starts from values
 * cached in PrefShare. The nickname and gender screens return new values through onActivityResult,
 * and the address picker fills both ids and names from the province list the server sends. Only
 * save pushes the four values to the server. A successful save writes the same values, plus the
 * province and city names, back to the cache and closes the screen; until then nothing is stored.
 */
package com.cn.ElriTor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ElriTor.AppConfig;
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
import java.util.Map;

import okhttp3.Call;

//个人资料修改
public class UpdateInfoActivity extends BaseActivity<LoginUserView, LoginUserPresenter> implements LoginUserView {
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_adress)
    TextView tvAdress;

    /**
     * Request codes that let onActivityResult tell which edit screen answered.
     */
    static final int REQUEST_NAME = 1;
    static final int REQUEST_GENDER = 2;
    /**
     * Start from the profile MineFragment cached; the picker and the two edit screens replace them.
     */
    String nickname;
    String gender;
    /**
     * The province and city ids go to the server, while proName and cityName are only shown and
     * cached.
     */
    String mproId;
    String mcityId;
    String proName;
    String cityName;

    @Override
    protected LoginUserPresenter createPresenter() {
        return new LoginUserPresenter(this, this);
    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.activity_update_info;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.activity_update_info;
    }

    @Override
    protected void initViewsAndEvents() {
        PrefShare prefShare = PrefShare.getInstance(this);
        nickname = prefShare.getString("nickname");
        gender = prefShare.getString("gender");
        mproId = prefShare.getString("province");
        mcityId = prefShare.getString("city");
        proName = prefShare.getString("provincename");
        cityName = prefShare.getString("cityname");
        tvNickname.setText(nickname);
        // Gender is stored as a code and shown as text.
        tvGender.setText(genderText(gender));
        // Shown as the province name and city name joined by a dash, for example names A and B
        // show as A-B.
        tvAdress.setText(proName + "-" + cityName);
    }

    // "1" 男, "2" 女 (the codes ChangeSexNameActivity uses), anything else blank
    private String genderText(String gender) {
        // Example: "1" gives 男 and "2" gives 女. null or any other code gives an empty string
        // without failing, because the constant is the receiver of equals.
        if ("1".equals(gender)) {
            return "男";
        }
        return "2".equals(gender) ? "女" : "";
    }

    @OnClick({R.id.setting_back, R.id.rl_nickname, R.id.rl_gender, R.id.rl_adress, R.id.tv_save})
    public void onViewClicked(View view) {
        Intent intent;
        // One handler serves all five click targets and chooses by the clicked view's id.
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.rl_nickname:
                intent = new Intent(this, ChangeUserNameActivity.class);
                // The current nickname is passed in under "username", and the same key carries the
                // new one back.
                intent.putExtra("username", nickname);
                startActivityForResult(intent, REQUEST_NAME);
                break;
            case R.id.rl_gender:
                intent = new Intent(this, ChangeSexNameActivity.class);
                intent.putExtra("gender", gender);
                startActivityForResult(intent, REQUEST_GENDER);
                break;
            case R.id.rl_adress:
                //选择地址
                getPro();
                break;
            case R.id.tv_save:
                // save sends whatever the fields hold now, whether edited or still cached.
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit screen, or one that returns no data, leaves the field as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_NAME) {
            nickname = data.getStringExtra("username");
            tvNickname.setText(nickname);
        } else if (requestCode == REQUEST_GENDER) {
            gender = data.getStringExtra("gender");
            tvGender.setText(genderText(gender));
        }
    }

    private void getPro() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtils.post()
                .url(AppConfig.COMMON_PROVINCE)
                .params(params)
                .build()
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(String response) {
                        // The whole province data from the response goes to the picker, which
                        // reports both names and ids for the choice.
                        RroandCityBean rroandCityBean = (RroandCityBean) JsonUitl.stringToObject(response, RroandCityBean.class);
                        CustomAdressPicker picker = new CustomAdressPicker(UpdateInfoActivity.this, rroandCityBean.getData(), new CustomAdressPicker.ResultHandler() {
                            @Override
                            public void handle(String p, String pId, String c, String cId) {
                                proName = p;
                                cityName = c;
                                mproId = pId;
                                mcityId = cId;
                                tvAdress.setText(proName + "-" + cityName);
                            }
                        });
                        picker.setIsLoop();//设置地址循环滚动
                        picker.show();
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    private void save() {
        Map<String, String> params = new HashMap<>();
        // Only ids and the gender code are posted; the province and city names exist only in the
        // cache.
        params.put("nickname", nickname);
        params.put("gender", gender);
        params.put("province", mproId);
        params.put("city", mcityId);
        HttpUtils.post()
                .url(AppConfig.USER_PROFILE)
                .params(params)
                .addSecret()
                .build()
                .execute(new BaseCallback<Object>(Object.class) {
                    @Override
                    public void onResponse(ObjectResult<Object> result) {
                        // When checkSuccess rejects the answer, the screen stays open with the
                        // edited values and nothing is cached.
                        if (Result.checkSuccess(UpdateInfoActivity.this, result)) {
                            // The server's result message is shown before the cache is written and
                            // the screen closes.
                            ToastUtil.showShort(result.getResultMsg());
                            // Keep the cache MineFragment fills in step until it loads again.
                            PrefShare prefShare = PrefShare.getInstance(UpdateInfoActivity.this);
                            prefShare.saveString("nickname", nickname);
                            prefShare.saveString("gender", gender);
                            prefShare.saveString("province", mproId);
                            prefShare.saveString("city", mcityId);
                            prefShare.saveString("provincename", proName);
                            prefShare.saveString("cityname", cityName);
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
