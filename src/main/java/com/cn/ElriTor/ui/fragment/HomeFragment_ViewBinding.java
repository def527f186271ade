/*
 * Connects HomeFragment's view fields to the widgets of an inflated layout and sends clicks on six
 * of them to the fragment's onViewClicked. The constructor looks up each widget in source by id,
 * casts it to the field's type and stores it on target. For each clickable widget it also keeps
 * the View in a private field so that unbind can detach its listener later. unbind may run only
 * once; afterwards the fragment's fields are null.
 */
package com.cn.ElriTor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cn.ElriTor.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * These clickable views are kept only so unbind can clear their listeners; the fragment's own
   * fields are nulled separately.
   */
  private View tvOrderView;
  private View tvLianmengOrderView;
  private View tvMoreView;
  private View llZyjView;
  private View llHistoryView;
  private View llAssociatedView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is absent
    // from source, so a layout without the view fails here instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    // Every listener forwards to the same onViewClicked, which must branch on the clicked view's
    // id; the debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lianmeng_order, "field 'tvLianmengOrder' and method 'onViewClicked'");
    target.tvLianmengOrder = Utils.castView(view, R.id.tv_lianmeng_order, "field 'tvLianmengOrder'", TextView.class);
    tvLianmengOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or updated get findRequiredViewAsType, which does the lookup and
    // cast in one step and keeps no reference for unbind.
    target.tvZyj = Utils.findRequiredViewAsType(source, R.id.tv_zyj, "field 'tvZyj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zyj, "field 'llZyj' and method 'onViewClicked'");
    target.llZyj = Utils.castView(view, R.id.ll_zyj, "field 'llZyj'", LinearLayout.class);
    llZyjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onViewClicked'");
    target.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    llHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAssociated = Utils.findRequiredViewAsType(source, R.id.tv_associated, "field 'tvAssociated'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_associated, "field 'llAssociated' and method 'onViewClicked'");
    target.llAssociated = Utils.castView(view, R.id.ll_associated, "field 'llAssociated'", LinearLayout.class);
    llAssociatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlImageText = Utils.findRequiredViewAsType(source, R.id.rl_image_text, "field 'rlImageText'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.mvRecycle = Utils.findRequiredViewAsType(source, R.id.mv_recycle, "field 'mvRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails with an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to the destroyed view tree, so any fragment code
    // that runs later must check these fields for null.
    target.tvOrder = null;
    target.tvLianmengOrder = null;
    target.tvMore = null;
    target.tvZyj = null;
    target.llZyj = null;
    target.tvHistory = null;
    target.llHistory = null;
    target.tvAssociated = null;
    target.llAssociated = null;
    target.rlImageText = null;
    target.mBanner = null;
    target.mvRecycle = null;

    // Removing listeners stops a click on a still-attached view from reaching a fragment whose
    // fields are already gone.
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvLianmengOrderView.setOnClickListener(null);
    tvLianmengOrderView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llZyjView.setOnClickListener(null);
    llZyjView = null;
    llHistoryView.setOnClickListener(null);
    llHistoryView = null;
    llAssociatedView.setOnClickListener(null);
    llAssociatedView = null;
  }
}
