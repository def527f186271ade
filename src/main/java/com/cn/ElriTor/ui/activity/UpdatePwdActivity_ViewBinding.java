/*
 * Fills UpdatePwdActivity's old and new password fields from the layout and sends clicks on the
 * back and confirm views to the activity's onViewClicked. Binding happens once, in the
 * constructor. unbind clears the fields, removes both listeners and may run only once.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;

/**
 * Connects UpdatePwdActivity's two password fields and its two click targets to the layout views.
 */
public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View settingBackView;

  private View confirmView;

  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Uses the decor view as the root of the search, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.etOldpassword = Utils.findRequiredViewAsType(source, R.id.et_oldpassword, "field 'etOldpassword'", EditText.class);
    target.etNewpassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword, "field 'etNewpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    settingBackView = view;
    // Both listeners call the same method, and UpdatePwdActivity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldpassword = null;
    target.etNewpassword = null;

    settingBackView.setOnClickListener(null);
    settingBackView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
