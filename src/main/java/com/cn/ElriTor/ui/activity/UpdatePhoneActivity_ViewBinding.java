/*
 * Finds UpdatePhoneActivity's phone and code inputs and the send-code label in the layout and
 * stores them in the activity's fields. It routes clicks on the send-code, back and confirm views
 * to the activity's single onViewClicked, which tells them apart by view id. The constructor does
 * all the binding at once, and unbind undoes it exactly once.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;

/**
 * Connects UpdatePhoneActivity's fields and its three click targets to the layout views.
 */
public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; after that null marks the binding as cleared, so a second unbind throws.
   */
  private UpdatePhoneActivity target;

  private View settingBackView;

  private View sendcodeView;

  private View confirmView;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Looked up once as a plain View so the same instance can fill tvSendcode and also carry the
    // click listener; the description names both uses for the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendcode' and method 'onViewClicked'");
    target.tvSendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tvSendcode'", TextView.class);
    sendcodeView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap on send-code starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    settingBackView = view;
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
    UpdatePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling tvSendcode makes the countdown handler's null checks skip the view.
    target.etPhone = null;
    target.etCode = null;
    target.tvSendcode = null;

    // The listeners are removed through this object's own view fields, because the activity's
    // fields were just nulled.
    sendcodeView.setOnClickListener(null);
    sendcodeView = null;
    settingBackView.setOnClickListener(null);
    settingBackView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
