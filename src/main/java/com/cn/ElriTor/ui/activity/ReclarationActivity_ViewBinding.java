/*
 * Fills ReclarationActivity's list, refresh, image-text and empty-view fields from the window's
 * views, and sends clicks on setting_back and tv_add to onViewClicked. Those two clickable views
 * have no field on the activity and are held only here, in view7f080153 and view7f080197, so that
 * unbind can detach their listeners. unbind clears the activity's four view fields and both
 * listeners, and it throws if called a second time.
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

public class ReclarationActivity_ViewBinding implements Unbinder {
  private ReclarationActivity target;

  private View view7f080153;

  private View view7f080197;

  public ReclarationActivity_ViewBinding(ReclarationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReclarationActivity_ViewBinding(final ReclarationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRecyclerView'", RecyclerView.class);
    target.fragmentListSwip = Utils.findRequiredViewAsType(source, R.id.fragment_list_swip, "field 'fragmentListSwip'", SwipeRefreshLayout.class);
    target.rlImageText = Utils.findRequiredViewAsType(source, R.id.rl_image_text, "field 'rlImageText'", RelativeLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view7f080197 = view;
    // Debouncing ignores repeat clicks that arrive before the current one is dispatched, so a
    // quick double tap starts AddDeclarationActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReclarationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fragmentListSwip = null;
    target.rlImageText = null;
    target.ll_empty = null;

    // Detaching the listeners drops the views' references back to the activity.
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
  }
}
