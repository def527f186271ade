/*
 * Shows a two-tab order screen: a ViewPager holds two OrderListFragment pages, made with 0 and 1,
 * and a TabLayout takes its labels from the pager's adapter. The header search icon sends the
 * typed task number to SerchlistActivity, the back icon closes the screen, and the choose icon
 * opens a WebMoreDialognew. The view fields are filled by the ButterKnife binding made in
 * onCreate, so they hold views only after that call. setIndicator restyles the tab strip's
 * children through reflection and keeps no state of its own.
 */
package com.cn.ElriTor.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.model.response.UserInfoBean;
import com.cn.ElriTor.presenter.LoginUserPresenter;
import com.cn.ElriTor.presenter.view.LoginUserView;
import com.cn.ElriTor.ui.fragment.OrderListFragment;
import com.cn.ElriTor.util.ToastUtil;
import com.cn.ElriTor.util.WebMoreDialognew;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 订单管理
 */
public class OrderListActivity extends BaseActivity<LoginUserView, LoginUserPresenter> implements LoginUserView {
    @BindView(R.id.setting_back)
    ImageView settingBack;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.im_sousuo)
    ImageView imSousuo;
    @BindView(R.id.im_choose)
    ImageView imChoose;
    @BindView(R.id.rl_appbarlayout)
    LinearLayout rlAppbarlayout;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_conViewPagertent)
    ViewPager vpContent;

    @Override
    protected LoginUserPresenter createPresenter() {
        return new LoginUserPresenter(this, this);
    }

    @Override
    protected void initViewsAndEvents() {

        // Titles and fragments are paired by index: the first title goes with the fragment made
        // from 0 and the second with the one made from 1, so both lists must keep the same length
        // and order.
        ArrayList<String> tabListNew = new ArrayList<String>();
        tabListNew.add("今日任务");
        tabListNew.add("历史任务");
        ArrayList<Fragment> fragmentListNew = new ArrayList<Fragment>();
        fragmentListNew.add(OrderListFragment.getInstance(0));
        fragmentListNew.add(OrderListFragment.getInstance(1));

        MyViewPageAdapter pagerAdapter = new MyViewPageAdapter(getSupportFragmentManager(), tabListNew, fragmentListNew);

        vpContent.setAdapter(pagerAdapter);
        // Linking the tabs to the pager makes a tap switch pages and a swipe move the selected
        // tab, with each tab's label taken from getPageTitle.
        tlTabs.setupWithViewPager(vpContent);
        tlTabs.setTabsFromPagerAdapter(pagerAdapter);

    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.activity_user_orderlist;
    }

    /**
     * The error state reuses the normal layout.
     */
    @Override
    protected int getErrorLayoutId() {
        return R.layout.activity_user_orderlist;
    }

    /**
     * The LoginUserView callbacks are accepted but take no action on this screen.
     */
    @Override
    public void requestFailed(String message) {

    }


    @Override
    public void onLogin(UserInfoBean data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick({R.id.setting_back, R.id.im_sousuo, R.id.im_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                finish();

                break;
            case R.id.im_sousuo:
                // Only an empty field is rejected; the text is sent untrimmed, so a field holding
                // only spaces still starts a search.
                if (etText.getText().toString().length() == 0) {
                    ToastUtil.showShort("请输入任务编号");
                } else {
                    Intent serchlist = new Intent(this, SerchlistActivity.class);
                    // The search screen gets type 0 and the raw field text under the key tasknum.
                    serchlist.putExtra("type",0);
                    serchlist.putExtra("tasknum",etText.getText().toString());
                    startActivity(serchlist);
                }
                break;
            case R.id.im_choose:
                Log.d("Debug", "点击弹出侧滑框");
                // The dialog's floatingWindow callback is empty, so nothing chosen in the dialog
                // reports back to this screen.
                WebMoreDialognew dialog = new WebMoreDialognew(this, new WebMoreDialognew.BrowserActionClickListener() {


                    @Override
                    public void floatingWindow() {
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }


    /**
     * Reads TabLayout's private mTabStrip field by reflection. It then gives each tab view zero
     * padding, equal weight and the given side margins, converted from dip to pixels with the
     * system display metrics. Example: leftDip 10 at density 2.0 gives a 20 px left margin, and
     * the int cast drops any fraction, so 10.5 px becomes 10.
     */
    private void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 shares the strip's width equally among the tabs before the
            // margins are taken off.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Serves a fixed, prebuilt list of fragments and titles; getItem hands back the same stored
     * instance for a position each time it is asked.
     */
    public class MyViewPageAdapter extends FragmentPagerAdapter {
        private ArrayList<String> titleList;
        private ArrayList<Fragment> fragmentList;

        public MyViewPageAdapter(FragmentManager fragmentManager, ArrayList<String> titlelist, ArrayList<Fragment> fragmentlist) {
            super(fragmentManager);
            this.titleList = titlelist;
            this.fragmentList = fragmentlist;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // A position beyond titleList throws, so titleList needs at least as many entries as
            // fragmentList.
            return titleList.get(position);
        }


    }
}
