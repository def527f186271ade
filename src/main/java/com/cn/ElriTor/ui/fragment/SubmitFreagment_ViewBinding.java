/*
 * Binds the submit fragment's text inputs, its two photo grids, its map view and its commit button
 * from the given root view into its fields, and routes commit-button clicks to onViewClicked.
 * unbind may run once; it nulls those fields and removes the click listener.
 */
package com.cn.ElriTor.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cn.ElriTor.R;
import com.cn.ElriTor.util.view.MyGridView;

public class SubmitFreagment_ViewBinding implements Unbinder {
  private SubmitFreagment target;

  private View tvCommitView;

  public SubmitFreagment_ViewBinding(final SubmitFreagment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is absent,
    // so every one of these ids must exist in the layout.
    target.etTaobaoNumber = Utils.findRequiredViewAsType(source, R.id.et_taobao_number, "field 'etTaobaoNumber'", EditText.class);
    target.gridPhoto = Utils.findRequiredViewAsType(source, R.id.grid_photo, "field 'gridPhoto'", MyGridView.class);
    target.gridOther = Utils.findRequiredViewAsType(source, R.id.grid_other, "field 'gridOther'", MyGridView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener drops a second click that comes before the main thread has run
    // again, so a quick double tap on commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitFreagment target = this.target;
    // A second call throws here because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTaobaoNumber = null;
    target.gridPhoto = null;
    target.gridOther = null;
    target.etRemark = null;
    target.bmapView = null;
    target.tv_commit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
