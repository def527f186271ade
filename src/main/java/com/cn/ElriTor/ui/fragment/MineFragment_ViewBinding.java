/*
 * Binds MineFragment's five display fields and attaches click listeners to nine ids, all of them
 * forwarding to onViewClicked. Display views are looked up and cast in one step. Clickable views
 * are only looked up, because the fragment has no fields for them. Each one is stored here so that
 * unbind can remove its listener. unbind nulls the fragment's fields and this object's references,
 * and may be called only once.
 */
package com.cn.ElriTor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a second unbind then throws.
   */
  private MineFragment target;

  /**
   * Held only for unbind; the fragment itself stores none of these views.
   */
  private View llUpdateInfoView;
  private View rlUpdatePwdView;
  private View rlServicesView;
  private View rlUpdatePhoneView;
  private View tvGuanlianCopefuzView;
  private View rlGuanlianView;
  private View tvInviteurlCopefuzView;
  private View rlInviteurlView;
  private View rlLoginoutView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException, with the field named
    // from the description text.
    target.imImage = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'imImage'", RoundedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvGuanlima = Utils.findRequiredViewAsType(source, R.id.tv_guanlima, "field 'tvGuanlima'", TextView.class);
    target.tvInviteurl = Utils.findRequiredViewAsType(source, R.id.tv_inviteurl, "field 'tvInviteurl'", TextView.class);
    // The description names only the method because no field takes this view, so it is found but
    // never cast.
    view = Utils.findRequiredView(source, R.id.ll_updateinfo, "method 'onViewClicked'");
    llUpdateInfoView = view;
    // Each debounced listener suppresses rapid repeat clicks and passes the clicked view, so
    // onViewClicked can tell the nine sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_updatepwd, "method 'onViewClicked'");
    rlUpdatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_services, "method 'onViewClicked'");
    rlServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_updatephone, "method 'onViewClicked'");
    rlUpdatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanlian_copefuz, "method 'onViewClicked'");
    tvGuanlianCopefuzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guanlian, "method 'onViewClicked'");
    rlGuanlianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inviteurl_copefuz, "method 'onViewClicked'");
    tvInviteurlCopefuzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inviteurl, "method 'onViewClicked'");
    rlInviteurlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_loginout, "method 'onViewClicked'");
    rlLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a double unbind, for example if onDestroyView ran twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's callbacks see null fields; getInfo checks tvNickname for that.
    target.imImage = null;
    target.tvNickname = null;
    target.tvUsername = null;
    target.tvGuanlima = null;
    target.tvInviteurl = null;

    // Listeners are removed before the references are dropped, so a late click cannot call into
    // the fragment.
    llUpdateInfoView.setOnClickListener(null);
    llUpdateInfoView = null;
    rlUpdatePwdView.setOnClickListener(null);
    rlUpdatePwdView = null;
    rlServicesView.setOnClickListener(null);
    rlServicesView = null;
    rlUpdatePhoneView.setOnClickListener(null);
    rlUpdatePhoneView = null;
    tvGuanlianCopefuzView.setOnClickListener(null);
    tvGuanlianCopefuzView = null;
    rlGuanlianView.setOnClickListener(null);
    rlGuanlianView = null;
    tvInviteurlCopefuzView.setOnClickListener(null);
    tvInviteurlCopefuzView = null;
    rlInviteurlView.setOnClickListener(null);
    rlInviteurlView = null;
    rlLoginoutView.setOnClickListener(null);
    rlLoginoutView = null;
  }
}
