/*
 * Shows the signed-in user's profile and account actions. Each onResume posts to the user index
 * endpoint, fills the bound avatar and text views, and caches profile values in PrefShare. Clicks
 * arrive in onViewClicked. It opens the edit activities, copies the shown code or link to the
 * clipboard, fetches a support URL and opens it in MyWebView, or logs out. Logging out clears
 * stored values and starts LoginActivity. View fields are bound in onCreateView and released in
 * onDestroyView, so network callbacks check them before touching views.
 */
package com.cn.ElriTor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.MainActivity;
import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseFragment;
import com.cn.ElriTor.model.response.MyInfoBean;
import com.cn.ElriTor.model.response.MyServiceBean;
import com.cn.ElriTor.presenter.MineFragmentPresenter;
import com.cn.ElriTor.presenter.view.MineFragmentView;
import com.cn.ElriTor.ui.activity.LoginActivity;
import com.cn.ElriTor.ui.activity.MyWebView;
import com.cn.ElriTor.ui.activity.UpdateInfoActivity;
import com.cn.ElriTor.ui.activity.UpdatePhoneActivity;
import com.cn.ElriTor.ui.activity.UpdatePwdActivity;
import com.cn.ElriTor.util.ActivityManager;
import com.cn.ElriTor.util.ClipboardUtils;
import com.cn.ElriTor.util.PrefShare;
import com.cn.ElriTor.util.ProgressDialogFragment;
import com.cn.ElriTor.util.ToastUtil;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;

import okhttp3.Call;

/*
我的
* */
public class MineFragment extends BaseFragment<MineFragmentView, MineFragmentPresenter> implements MineFragmentView {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.im_image)
    RoundedImageView imImage;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_guanlima)
    TextView tvGuanlima;
    @BindView(R.id.tv_inviteurl)
    TextView tvInviteurl;
    private ProgressDialogFragment mProgressDialog;

    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, and a second unbind on the
     * same object throws.
     */
    Unbinder unbinder;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the shown profile is fetched again each time the fragment comes
        // back to the foreground.
        getInfo();
    }

    /*
     * 获取用户信息
     * */
    private void getInfo() {
        // The request has no parameters besides the token.
        HashMap<String, String> map = new HashMap<>();
        // The callback is typed to MyInfoBean, so the result's data arrives already parsed as that
        // class.
        HttpUtils.post().url(AppConfig.USER_INDEX).params(map).addSecret().build().execute(new BaseCallback<MyInfoBean>(MyInfoBean.class) {
            @Override
            public void onResponse(ObjectResult<MyInfoBean> result) {
                Log.d("Debug", "到达请求这里---");
                // The views change only when checkSuccess passes and are still bound (the answer
                // can come after the screen is gone). A failed request leaves the last shown
                // values in place.
                if (tvNickname != null && Result.checkSuccess(getActivity(), result)) {
                    MyInfoBean mData = result.getData();
                    // Glide ties the load to the activity's lifecycle, so the image request stops
                    // if the activity is destroyed.
                    Glide.with(getActivity()).load(mData.getUserinfo().getAvatar()).into(imImage);
                    tvNickname.setText(mData.getUserinfo().getNickname());
                    tvUsername.setText(mData.getUserinfo().getUsername());
                    // A missing code or link shows as empty text, which the copy buttons copy.
                    tvGuanlima.setText(mData.getUserinfo().getAssociationcode());
                    tvInviteurl.setText(mData.getUserinfo().getInvitationlink());
                    PrefShare.getInstance(getActivity()).saveString("nickname", mData.getUserinfo().getNickname());
                    // Appending an empty string turns a null value into the text null, so a
                    // missing avatar is stored as those four letters, not as an empty value.
                    PrefShare.getInstance(getActivity()).saveString("avatar", mData.getUserinfo().getAvatar() + "");
                    PrefShare.getInstance(getActivity()).saveString("provincename", mData.getUserinfo().getProvincename());
                    PrefShare.getInstance(getActivity()).saveString("cityname", mData.getUserinfo().getCityname() + "");

                    PrefShare.getInstance(getActivity()).saveString("province", mData.getUserinfo().getProvince());
                    PrefShare.getInstance(getActivity()).saveString("city", mData.getUserinfo().getCity() + "");
                    PrefShare.getInstance(getActivity()).saveString("gender", mData.getUserinfo().getGender() + "");

                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 联系客服
     */
    private void getServices() {
        HashMap<String, String> map = new HashMap<>();
        // Unlike the profile and logout requests, this one is built without addSecret.
        HttpUtils.post().url(AppConfig.USER_CONTACT).params(map).build().execute(new BaseCallback<MyServiceBean>(MyServiceBean.class) {
            @Override
            public void onResponse(ObjectResult<MyServiceBean> result) {
                Log.d("Debug", "到达请求这里---");
                // The answer can come after the fragment has detached.
                if (getActivity() != null && Result.checkSuccess(getActivity(), result)) {
                    Intent intent = new Intent(getActivity(), MyWebView.class);
                    // The page shown is whatever URL the server returns; only the title is fixed
                    // here.
                    intent.putExtra("url", result.getData().getUrl());
                    intent.putExtra("title", "联系客服");
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 退出登录
     */
    private void logout() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.post().url(AppConfig.USER_LOGOUT).params(map).addSecret().build().execute(new BaseCallback<MyServiceBean>(MyServiceBean.class) {
            @Override
            public void onResponse(ObjectResult<MyServiceBean> result) {
                Log.d("Debug", "到达请求这里---");
                if (Result.checkSuccess(getActivity(), result)) {
                    // The token and user id are wiped, then the cached name, avatar and location
                    // names; the province, city and gender keys written by getInfo are left as
                    // they were.
                    PrefShare.getInstance(getActivity()).saveString("token", "");
                    PrefShare.getInstance(getActivity()).saveString("userId", "");
                    PrefShare.getInstance(getActivity()).saveString("nickname", "");
                    PrefShare.getInstance(getActivity()).saveString("avatar", "");
                    PrefShare.getInstance(getActivity()).saveString("provincename", "");
                    PrefShare.getInstance(getActivity()).saveString("cityname", "");
                    if (getActivity() != null) {
                        // Starts the login screen, then finishes MainActivity through
                        // ActivityManager.
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        ActivityManager.getInstance().finishActivity(MainActivity.class);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Of the three requests here, only logout tells the user about a network failure.
                ToastUtil.showShort("网络请求失败");
            }
        });
    }

    @Override
    protected MineFragmentPresenter createPresenter() {
        // The presenter receives this fragment as its MineFragmentView; requestFailed is that
        // interface's callback.
        return new MineFragmentPresenter(getContext(), this);
    }

    @Override
    protected int getNormalLayoutId() {
        // The normal and error layouts are both fragment_mine, so the bound ids exist in either
        // one.
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public void requestFailed(String error) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.fragment_mine;
    }


    private void supportRequestWindowFeature(int type) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView supplies the inflated view, and binding must come after it because
        // ButterKnife looks up every id in that view.
        View mcontent = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mcontent);
        return mcontent;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this line the view fields are null, which is what the tvNickname check in getInfo
        // relies on.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.rl_services, R.id.rl_updatephone, R.id.rl_updatepwd, R.id.ll_updateinfo, R.id.tv_guanlian_copefuz, R.id.rl_guanlian, R.id.tv_inviteurl_copefuz, R.id.rl_inviteurl, R.id.rl_loginout})
    public void onViewClicked(View view) {
        Intent intent;
        // Only the ids listed in the @OnClick annotation reach this switch, each through the
        // binding's debounced listener.
        switch (view.getId()) {
            case R.id.rl_services:
                getServices();
                break;
            case R.id.rl_updatephone:
                intent = new Intent(getActivity(), UpdatePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_updatepwd:
                intent = new Intent(getActivity(), UpdatePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_updateinfo:
                intent = new Intent(getActivity(), UpdateInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_guanlian_copefuz:
                // Copies whatever the text view shows at that moment, so before getInfo succeeds
                // it copies the layout's initial text.
                ClipboardUtils.setClipboard(getActivity(), tvGuanlima.getText().toString(), "关联码复制成功");
                break;
            case R.id.rl_guanlian:
                break;
            case R.id.tv_inviteurl_copefuz:
                ClipboardUtils.setClipboard(getActivity(), tvInviteurl.getText().toString(), "邀请链接复制成功");
                break;
            case R.id.rl_inviteurl:
                break;
            case R.id.rl_loginout:
                logout();
                break;
        }
    }
}
