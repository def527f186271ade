/*
 * Connects OrderListActivity's annotated fields to the views in its window and routes clicks on
 * the back, search and choose icons to onViewClicked. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the activity. Each clickable view is also kept in
 * a field here, so unbind can detach its listener later. unbind clears the activity's fields and
 * the listeners, and it may run only once.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;
import com.google.android.material.tabs.TabLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View view7f080153;

  private View view7f0800c8;

  private View view7f0800bc;

  /**
   * Uses the activity's decor view as the root, so the ids are searched across the whole window.
   */
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is not in the layout,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.setting_back, "field 'settingBack' and method 'onViewClicked'");
    target.settingBack = Utils.castView(view, R.id.setting_back, "field 'settingBack'", ImageView.class);
    view7f080153 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has dispatched the
    // current one, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_sousuo, "field 'imSousuo' and method 'onViewClicked'");
    target.imSousuo = Utils.castView(view, R.id.im_sousuo, "field 'imSousuo'", ImageView.class);
    view7f0800c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_choose, "field 'imChoose' and method 'onViewClicked'");
    target.imChoose = Utils.castView(view, R.id.im_choose, "field 'imChoose'", ImageView.class);
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAppbarlayout = Utils.findRequiredViewAsType(source, R.id.rl_appbarlayout, "field 'rlAppbarlayout'", LinearLayout.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_conViewPagertent, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingBack = null;
    target.etText = null;
    target.imSousuo = null;
    target.imChoose = null;
    target.rlAppbarlayout = null;
    target.tlTabs = null;
    target.vpContent = null;

    // Removing the listeners drops the views' references back to the activity.
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
    view7f0800c8.setOnClickListener(null);
    view7f0800c8 = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
  }
}
