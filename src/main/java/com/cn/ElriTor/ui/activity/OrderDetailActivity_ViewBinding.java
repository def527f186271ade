/*
 * Looks up every view the activity binds, stores each one in the matching activity field, and
 * sends clicks on the back and cancel views to onViewClicked through debouncing listeners. The
 * constructor does this setup and unbind reverses it by clearing the fields and detaching the
 * listeners; a second call to unbind throws.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;
import com.cn.ElriTor.util.view.MyTabLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept so unbind can detach the back view's click listener.
   */
  private View view7f080153;

  /**
   * Kept so unbind can detach the cancel view's click listener.
   */
  private View view7f0801a5;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root in which all views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.setting_back, "field 'settingBack' and method 'onViewClicked'");
    target.settingBack = Utils.castView(view, R.id.setting_back, "field 'settingBack'", ImageView.class);
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", MyTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_conViewPagertent, "field 'vpContent'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_task, "field 'tv_delete_task' and method 'onViewClicked'");
    target.tv_delete_task = Utils.castView(view, R.id.tv_delete_task, "field 'tv_delete_task'", TextView.class);
    view7f0801a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlAppbarlayout = Utils.findRequiredViewAsType(source, R.id.rl_appbarlayout, "field 'rlAppbarlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingBack = null;
    target.tlTabs = null;
    target.vpContent = null;
    target.tvTitle = null;
    target.tv_delete_task = null;
    target.rlAppbarlayout = null;

    view7f080153.setOnClickListener(null);
    view7f080153 = null;
    view7f0801a5.setOnClickListener(null);
    view7f0801a5 = null;
  }
}
