/*
 * Binds a SerchlistActivity to its view tree. The constructor finds the list, the swipe-refresh
 * container, the empty layout, the image layout and the two total text views, and stores them in
 * the activity's fields. tv_hesuan is both stored in a field and given a debounced click listener,
 * while setting_back only gets a listener; both forward to onViewClicked. unbind clears every
 * field and both listeners. It can run only once, since it nulls target and a second call throws.
 * The one-argument constructor searches from the window's decor view, so the content view must
 * already be set, or findRequiredView throws for a missing id.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;

public class SerchlistActivity_ViewBinding implements Unbinder {
  private SerchlistActivity target;

  /**
   * The raw views are kept so that unbind can remove their listeners.
   */
  private View tvHesuanView;

  private View settingBackView;

  public SerchlistActivity_ViewBinding(SerchlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SerchlistActivity_ViewBinding(final SerchlistActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRecyclerView'", RecyclerView.class);
    target.fragmentListSwip = Utils.findRequiredViewAsType(source, R.id.fragment_list_swip, "field 'fragmentListSwip'", SwipeRefreshLayout.class);
    target.rlImageText = Utils.findRequiredViewAsType(source, R.id.rl_image_text, "field 'rlImageText'", RelativeLayout.class);
    target.tvBenjin = Utils.findRequiredViewAsType(source, R.id.tv_benjin, "field 'tvBenjin'", TextView.class);
    target.tvZhifu = Utils.findRequiredViewAsType(source, R.id.tv_zhifu, "field 'tvZhifu'", TextView.class);
    // The view is found once, then cast for the field and reused for the listener, so both refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.tv_hesuan, "field 'tvHesuan' and method 'onViewClicked'");
    // castView throws if the view is not a TextView.
    target.tvHesuan = Utils.castView(view, R.id.tv_hesuan, "field 'tvHesuan'", TextView.class);
    tvHesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    settingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SerchlistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fragmentListSwip = null;
    target.rlImageText = null;
    target.tvBenjin = null;
    target.tvZhifu = null;
    target.tvHesuan = null;
    target.ll_empty = null;

    // Listeners are removed before the references are dropped, so a click after unbind cannot
    // reach the activity.
    tvHesuanView.setOnClickListener(null);
    tvHesuanView = null;
    settingBackView.setOnClickListener(null);
    settingBackView = null;
  }
}
