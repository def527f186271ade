/*
 * Binds NoticlistActivity's RecyclerView, SwipeRefreshLayout and empty-state layout from the root
 * view, and routes taps on the back button to onViewClicked. Each required lookup throws if the id
 * is missing from the layout or its view has another type. unbind nulls the three fields, removes
 * the back button's listener, and throws if called again.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;

/**
 * Wires NoticlistActivity's list, refresh layout and empty view, and the back button's click.
 */
public class NoticlistActivity_ViewBinding implements Unbinder {
  private NoticlistActivity target;

  /**
   * Kept only so unbind can remove the back button's listener, since the activity holds no field
   * for that view.
   */
  private View view7f080153;

  public NoticlistActivity_ViewBinding(NoticlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticlistActivity_ViewBinding(final NoticlistActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRecyclerView'", RecyclerView.class);
    target.fragmentListSwip = Utils.findRequiredViewAsType(source, R.id.fragment_list_swip, "field 'fragmentListSwip'", SwipeRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticlistActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fragmentListSwip = null;
    target.ll_empty = null;

    view7f080153.setOnClickListener(null);
    view7f080153 = null;
  }
}
