/*
 * Finds the order list fragment's recycler view, refresh layout, text views and empty-state layout
 * in the given root view, assigns them to the fragment's fields, and sends clicks on the tv_zhifu
 * and tv_hesuan views to the fragment's onViewClicked. The fragment creates this through
 * ButterKnife.bind in onCreateView and calls unbind once in onDestroyView. unbind nulls every
 * field set here, which is what the fragment's request callbacks test for before updating views.
 */
package com.cn.ElriTor.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  /**
   * Held so unbind can remove the listener after the fragment's tvZhifu field has already been
   * nulled.
   */
  private View tvZhifuView;

  private View tvHesuanView;

  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRecyclerView'", RecyclerView.class);
    target.fragmentListSwip = Utils.findRequiredViewAsType(source, R.id.fragment_list_swip, "field 'fragmentListSwip'", SwipeRefreshLayout.class);
    target.rlImageText = Utils.findRequiredViewAsType(source, R.id.rl_image_text, "field 'rlImageText'", RelativeLayout.class);
    target.tvBenjin = Utils.findRequiredViewAsType(source, R.id.tv_benjin, "field 'tvBenjin'", TextView.class);
    // If the id is missing, findRequiredView throws an IllegalStateException whose message
    // includes this description.
    view = Utils.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'onViewClicked'");
    target.tvZhifu = Utils.castView(view, R.id.tv_zhifu, "field 'tvZhifu'", TextView.class);
    tvZhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hesuan, "field 'tvHesuan' and method 'onViewClicked'");
    target.tvHesuan = Utils.castView(view, R.id.tv_hesuan, "field 'tvHesuan'", TextView.class);
    tvHesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fragmentListSwip = null;
    target.rlImageText = null;
    target.tvBenjin = null;
    target.tvZhifu = null;
    target.tvHesuan = null;
    target.ll_empty = null;

    tvZhifuView.setOnClickListener(null);
    tvZhifuView = null;
    tvHesuanView.setOnClickListener(null);
    tvHesuanView = null;
  }
}
