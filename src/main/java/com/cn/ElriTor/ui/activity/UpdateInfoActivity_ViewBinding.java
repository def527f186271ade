/*
 * Binds UpdateInfoActivity's nickname, gender and address text views, and attaches one debounced
 * listener to each of five tappable views: back, the nickname, gender and address rows, and save.
 * Every listener calls the activity's single onViewClicked, which switches on the clicked view's
 * id. The binding keeps each tapped view so unbind can remove its listener after the activity's
 * fields are nulled.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;

/**
 * Connects UpdateInfoActivity's three value fields and its five click targets to the layout views.
 */
public class UpdateInfoActivity_ViewBinding implements Unbinder {
  private UpdateInfoActivity target;

  private View settingBackView;

  private View rlNicknameView;

  private View rlGenderView;

  private View rlAdressView;

  private View tvSaveView;

  /**
   * Binds against the window's decor view, so it must run once the content view has been set.
   */
  public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn. Its value is copied into the matching
    // field before the next lookup overwrites it.
    View view;
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    settingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
    rlGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_adress, "method 'onViewClicked'");
    rlAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateInfoActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickname = null;
    target.tvGender = null;
    target.tvAdress = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity through target.
    settingBackView.setOnClickListener(null);
    settingBackView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
    rlAdressView.setOnClickListener(null);
    rlAdressView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
