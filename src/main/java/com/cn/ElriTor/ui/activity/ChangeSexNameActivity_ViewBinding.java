/*
 * Connects ChangeSexNameActivity to its views. The constructor binds tvLeft, imMan and imWoman and
 * routes clicks on tv_left, setting_back, rl_man and rl_woman to onViewClicked through debouncing
 * listeners. unbind clears the fields and detaches all four listeners, and it may run only once.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;

public class ChangeSexNameActivity_ViewBinding implements Unbinder {
  private ChangeSexNameActivity target;

  /**
   * These fields hold the four clickable views so that unbind can remove their listeners.
   */
  private View view2131231155;

  private View view2131231059;

  private View view2131231026;

  private View view2131231035;

  public ChangeSexNameActivity_ViewBinding(ChangeSexNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeSexNameActivity_ViewBinding(final ChangeSexNameActivity target, View source) {
    this.target = target;

    View view;
    // tv_left is both the tvLeft field and a click target, so it is found once, cast, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two images are bound only as fields. Clicks go to the rows rl_man and rl_woman, which
    // are bound below.
    target.imMan = Utils.findRequiredViewAsType(source, R.id.im_man, "field 'imMan'", ImageView.class);
    target.imWoman = Utils.findRequiredViewAsType(source, R.id.im_woman, "field 'imWoman'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_man, "method 'onViewClicked'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_woman, "method 'onViewClicked'");
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeSexNameActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.imMan = null;
    target.imWoman = null;

    // The listeners are removed before each view is released, because they keep a reference to
    // target.
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
  }
}
