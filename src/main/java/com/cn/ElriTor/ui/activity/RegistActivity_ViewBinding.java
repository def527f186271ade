/*
 * ButterKnife binder for RegistActivity. The constructor finds each view by id under the given
 * root and assigns it to the activity's fields. For the five clickable views it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps its own reference to each
 * of those views. unbind uses those references to detach the listeners, nulls the activity's
 * fields, and can succeed only once; a second call throws.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RegistActivity target;

  /**
   * This view and the four below are held only so unbind can remove their click listeners.
   */
  private View rlUpdatenadressView;

  private View sendcodeView;

  private View registView;

  private View loginView;

  private View rulesView;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description naming the field, which ButterKnife uses in the exception
    // it throws if the id is missing or has the wrong type.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'etRepassword'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.imRight2 = Utils.findRequiredViewAsType(source, R.id.im_right2, "field 'imRight2'", ImageView.class);
    // Clickable views are found and cast in two steps, so the same View reference can be stored
    // and given a listener. The description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_updatenadress, "field 'rlUpdatenadress' and method 'onViewClicked'");
    target.rlUpdatenadress = Utils.castView(view, R.id.rl_updatenadress, "field 'rlUpdatenadress'", RelativeLayout.class);
    rlUpdatenadressView = view;
    // ButterKnife's debouncing listener ignores further taps until the current one has been posted
    // back through the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendcode' and method 'onViewClicked'");
    target.tvSendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tvSendcode'", TextView.class);
    sendcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInvitationcode = Utils.findRequiredViewAsType(source, R.id.et_invitationcode, "field 'etInvitationcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onViewClicked'");
    target.tvRegist = Utils.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onViewClicked'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // Guards against a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder no longer points at the activity even while it
    // finishes clearing.
    this.target = null;

    target.tvText = null;
    target.etUsername = null;
    target.etPassword = null;
    target.etRepassword = null;
    target.etNickname = null;
    target.tvAdress = null;
    target.imRight2 = null;
    target.rlUpdatenadress = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendcode = null;
    target.etInvitationcode = null;
    target.tvRegist = null;
    target.tvLogin = null;
    target.tvRules = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    rlUpdatenadressView.setOnClickListener(null);
    rlUpdatenadressView = null;
    sendcodeView.setOnClickListener(null);
    sendcodeView = null;
    registView.setOnClickListener(null);
    registView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
  }
}
