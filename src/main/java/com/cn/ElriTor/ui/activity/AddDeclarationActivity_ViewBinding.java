/*
 * Connects AddDeclarationActivity to its views. The constructor finds each required view by id,
 * assigns the activity's fields, and attaches debouncing click listeners that forward to
 * onViewClicked; unbind undoes all of this. The one-argument constructor uses the window's decor
 * view as the root to search.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;

public class AddDeclarationActivity_ViewBinding implements Unbinder {
  private AddDeclarationActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131231127;

  private View view2131231059;

  private View view2131231031;

  public AddDeclarationActivity_ViewBinding(AddDeclarationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDeclarationActivity_ViewBinding(final AddDeclarationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or the view has another type, so a
    // mismatched layout fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvTeam'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
    // tv_add is both a field and a click target, so it is found once, cast, and then given its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_updatenickname, "method 'onViewClicked'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDeclarationActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTeam = null;
    target.etNumber = null;
    target.etRemark = null;
    target.tvAdd = null;

    // Each listener refers to target, so it is removed before the view reference is dropped.
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
  }
}
