/*
 * Links MainActivity's nine tab fields to their views inside a given root view, and routes clicks
 * on the three tab containers to MainActivity.onClick. The three clickable views are kept in
 * fields, so unbind can detach their listeners and clear every field it set.
 */
package com.cn.ElriTor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f080101;

  private View view7f080104;

  private View view7f080107;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type; the quoted field name is used in the
    // error message.
    target.navHomeImg = Utils.findRequiredViewAsType(source, R.id.nav_home_img, "field 'navHomeImg'", ImageView.class);
    target.navHomeText = Utils.findRequiredViewAsType(source, R.id.nav_home_text, "field 'navHomeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_home_tab, "field 'navHomeTab' and method 'onClick'");
    target.navHomeTab = Utils.castView(view, R.id.nav_home_tab, "field 'navHomeTab'", RelativeLayout.class);
    // Kept so unbind can remove the listener from this exact view.
    view7f080101 = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.navMineImg = Utils.findRequiredViewAsType(source, R.id.nav_mine_img, "field 'navMineImg'", ImageView.class);
    target.navMineText = Utils.findRequiredViewAsType(source, R.id.nav_mine_text, "field 'navMineText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_mine_tab, "field 'navMineTab' and method 'onClick'");
    target.navMineTab = Utils.castView(view, R.id.nav_mine_tab, "field 'navMineTab'", RelativeLayout.class);
    view7f080104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.navTodaypolicyImg = Utils.findRequiredViewAsType(source, R.id.nav_todaypolicy_img, "field 'navTodaypolicyImg'", ImageView.class);
    target.navTodaypolicyText = Utils.findRequiredViewAsType(source, R.id.nav_todaypolicy_text, "field 'navTodaypolicyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_todaypolicy_tab, "field 'navTodaypolicyTab' and method 'onClick'");
    target.navTodaypolicyTab = Utils.castView(view, R.id.nav_todaypolicy_tab, "field 'navTodaypolicyTab'", RelativeLayout.class);
    view7f080107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navHomeImg = null;
    target.navHomeText = null;
    target.navHomeTab = null;
    target.navMineImg = null;
    target.navMineText = null;
    target.navMineTab = null;
    target.navTodaypolicyImg = null;
    target.navTodaypolicyText = null;
    target.navTodaypolicyTab = null;

    // Removing the listeners stops the views from holding on to the activity through the click
    // callbacks.
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f080107.setOnClickListener(null);
    view7f080107 = null;
  }
}
