/*
 * Hosts the app's main screen: two tabs share one container (main_content) and are switched by
 * hiding every fragment and then adding or showing the chosen one in a single transaction, while
 * the middle tab opens ReclarationActivity instead. On creation it restores the selected tab index
 * and the already restored fragments by their tags, then shows that tab, asks for location and
 * phone-state permissions, and checks the server for a newer app version. The field selindex is
 * shared between setSelect and onSaveInstanceState so that a recreated screen comes back on the
 * same tab.
 */
package com.cn.ElriTor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.model.CheckUpdateBean;
import com.cn.ElriTor.presenter.ChoiceAnchorsPresenter;
import com.cn.ElriTor.presenter.view.ChoiceAnchorsView;
import com.cn.ElriTor.ui.activity.ReclarationActivity;
import com.cn.ElriTor.ui.fragment.HomeFragment;
import com.cn.ElriTor.ui.fragment.MineFragment;
import com.cn.ElriTor.util.AndroidUtil;
import com.cn.ElriTor.util.ProgressDialogFragment;
import com.cn.ElriTor.util.StatusBarUtil;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;
import com.hailong.appupdate.AppUpdateManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.Call;

public class MainActivity extends BaseActivity<ChoiceAnchorsView, ChoiceAnchorsPresenter> implements ChoiceAnchorsView {

    private static final String PRV_SELINDEX = "PREV_SELINDEX";
    /**
     * Fragment tags, indexed by tab: setSelect adds fragment N under FRAGMENT_TAG[N], and onCreate
     * finds it again under the same tag, e.g. the mine tab (index 1) is stored and looked up as
     * "mNewsFragment".
     */
    private static final String[] FRAGMENT_TAG = new String[]{"mBossFragment", "mNewsFragment"};
    private HomeFragment mHomeFragment;

    @BindView(R.id.nav_home_img)
    ImageView navHomeImg;

    @BindView(R.id.nav_home_text)
    TextView navHomeText;

    @BindView(R.id.nav_home_tab)
    RelativeLayout navHomeTab;

    @BindView(R.id.nav_mine_img)
    ImageView navMineImg;

    @BindView(R.id.nav_mine_text)
    TextView navMineText;

    @BindView(R.id.nav_mine_tab)
    RelativeLayout navMineTab;

    //申报
    @BindView(R.id.nav_todaypolicy_img)
    ImageView navTodaypolicyImg;

    @BindView(R.id.nav_todaypolicy_text)
    TextView navTodaypolicyText;

    @BindView(R.id.nav_todaypolicy_tab)
    RelativeLayout navTodaypolicyTab;

    /**
     * Index of the visible tab. It is written to the saved state under PRV_SELINDEX and read back
     * when the screen is recreated.
     */
    private int selindex = 0;
    private MineFragment mMineFragment;

    private long mExitTime;

    AnimationDrawable animation1;

    private ProgressDialogFragment mProgressDialog;

    private void initPermission() {
        // All three permissions go in one request, and the consumer gets one combined Boolean, so
        // a refusal of any of them shows the same toast.
        new RxPermissions(this)
                // 申请权限
                .request(//允许程序访问CellID或WiFi热点来获取粗略的位置
                        //允许程序通过GPS芯片接收卫星的定位信息

                        Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.READ_PHONE_STATE
                        )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            Toast.makeText(MainActivity.this, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("Debug","到达oncreate中------------");
        // A recreated screen takes back its tab and the fragments the framework restored.
        if (savedInstanceState != null) {
            selindex = savedInstanceState.getInt(PRV_SELINDEX, 0);
            // Fragments the framework restored must be picked up here; left null, setSelect would
            // add a second instance on top of the restored one.
            mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG[0]);
            mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG[1]);
        }
        // setSelect touches the bound tab views, so the ButterKnife binding done in
        // initViewsAndEvents has to exist before this line runs.
        setSelect(selindex);
        initPermission();
        checkUpdate();

    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        HashMap<String, String> params = new HashMap<>();
        // Posts an empty parameter map to the version endpoint; BaseCallback parses the response's
        // data into a CheckUpdateBean.
        HttpUtils.post().url(AppConfig.COMMON_VERSION).params(params).build().execute(new BaseCallback<CheckUpdateBean>(CheckUpdateBean.class) {
            @Override
            public void onResponse(ObjectResult<CheckUpdateBean> response) {
                Log.d("Debug","到达请求这里---");
                // When checkSuccess rejects the response, nothing else happens here.
                if (Result.checkSuccess(MainActivity.this, response)) {
                    CheckUpdateBean checkUpdateBean = response.getData();
                    if (checkUpdateBean==null) return;
                    String versionName;
                    try {
                        // The installed versionName is compared with the server's Android version;
                        // if it cannot be read, the check stops quietly.
                        versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        return;
                    }
                    // 服务器上的版本高于当前版本时提示更新
                    boolean isUpdate = AndroidUtil.compareVersion(versionName,checkUpdateBean.getAndroidNewVersion())<0;
                    if (isUpdate) {
                        String[] content = {checkUpdateBean.getAndroidUpdateDescription()};
                        AppUpdateManager appUpdateManager = new AppUpdateManager.Builder(MainActivity.this)
                                .apkUrl(checkUpdateBean.getApkUrl())
                                .updateContent(content)
                                .updateForce(false)
                                .build();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("Debug","到达onresume中");


    }


    @OnClick({R.id.nav_home_tab, R.id.nav_mine_tab, R.id.nav_todaypolicy_tab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_home_tab:
                setSelect(0);
                break;
            case R.id.nav_mine_tab:
                setSelect(1);
                break;
            case R.id.nav_todaypolicy_tab:
                startActivity(new Intent(MainActivity.this, ReclarationActivity.class));
                break;
        }
    }

    /**
     * Hides both fragments and resets the tab styling, then either creates the chosen fragment and
     * adds it with its tag, or shows the one it already has. Only 0 and 1 have a case.
     */
    public void setSelect(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        resetImgs();
        // Stored before the switch, so onSaveInstanceState always saves the last requested index.
        selindex = index;
        switch (index) {
            case 0:
                /* 如果选中的是首页，则查看mHomeFragment是否为空 */
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    // The first visit uses commit, which throws if the state has already been
                    // saved; later visits use commitAllowingStateLoss, which does not.
                    transaction.add(R.id.main_content, mHomeFragment, FRAGMENT_TAG[index]).commit();
                } else {
                    transaction.show(mHomeFragment);
                    transaction.commitAllowingStateLoss();
                }
                navHomeImg.setImageResource(R.mipmap.shouye);
                navHomeText.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case 1:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.main_content, mMineFragment, FRAGMENT_TAG[index]).commit();
                } else {
                    transaction.show(mMineFragment);
                    transaction.commitAllowingStateLoss();
                }
                navMineImg.setImageResource(R.mipmap.wode);
                navMineText.setTextColor(getResources().getColor(R.color.theme_color));
                break;
        }
    }

    /**
     * 隐藏所有fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Both fragments are created lazily, so either may still be null here.
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }

    private void resetImgs() {
        navHomeImg.setImageResource(R.mipmap.shouye);
        navMineImg.setImageResource(R.mipmap.wode);
        navHomeText.setTextColor(getResources().getColor(R.color.theme_color));
        navMineText.setTextColor(getResources().getColor(R.color.theme_color));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate with a default of 0, so a missing key opens the home tab.
        outState.putInt(PRV_SELINDEX, selindex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected ChoiceAnchorsPresenter createPresenter() {
        // The activity is passed both as context and as the ChoiceAnchorsView that receives
        // results.
        return new ChoiceAnchorsPresenter(this, this);
    }

    @Override
    protected void initViewsAndEvents() {
        // Swipe-back is turned off on this screen, since it is the main screen.
        mSwipeBackLayout.setEnableGesture(false);   // 设置不可以滑动返回
        ButterKnife.bind(this);
        //手机设置透明状态栏
        StatusBarUtil.transparencyBar(this);
        //设置白色状态栏，暗色字体
        StatusBarUtil.StatusBarLightMode(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.commit();
    }

    @Override
    protected int getErrorLayoutId() {
        // The error layout and the normal layout are the same resource.
        return R.layout.activity_main;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void requestFailed(String message) {

    }
}
