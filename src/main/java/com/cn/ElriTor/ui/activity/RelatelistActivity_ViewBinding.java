/*
 * Binds a RelatelistActivity to its view tree. The constructor finds the list, the swipe-refresh
 * container and two layouts, and stores them in the activity's fields. It then puts debounced
 * click listeners on the back and add views, and both forward to the activity's onViewClicked.
 * unbind undoes this by clearing those fields and both listeners. It can run only once: it nulls
 * target, so a second call throws. The one-argument constructor searches from the window's decor
 * view, so the content view must already be set, or findRequiredView throws for a missing id.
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

public class RelatelistActivity_ViewBinding implements Unbinder {
  private RelatelistActivity target;

  /**
   * Kept only so unbind can detach the listener from the same view it was attached to.
   */
  private View settingBackView;

  private View tvAddView;

  /**
   * Delegates with the decor view as root, so every id is looked up across the whole window.
   */
  public RelatelistActivity_ViewBinding(RelatelistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelatelistActivity_ViewBinding(final RelatelistActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRecyclerView'", RecyclerView.class);
    target.fragmentListSwip = Utils.findRequiredViewAsType(source, R.id.fragment_list_swip, "field 'fragmentListSwip'", SwipeRefreshLayout.class);
    target.rlImageText = Utils.findRequiredViewAsType(source, R.id.rl_image_text, "field 'rlImageText'", RelativeLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
    // One method handles both clicks; the activity tells them apart by the id of the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    settingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelatelistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fragmentListSwip = null;
    target.rlImageText = null;
    target.ll_empty = null;

    // Listeners are removed before the references are dropped, so a later click cannot reach the
    // activity.
    settingBackView.setOnClickListener(null);
    settingBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
