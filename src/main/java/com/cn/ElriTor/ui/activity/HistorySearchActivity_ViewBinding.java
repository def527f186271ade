/*
 * Binds HistorySearchActivity's list field and the back button's click to the views under a given
 * root, and undoes both in unbind. The one-argument constructor searches the window's decor view.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;

/**
 * Wires HistorySearchActivity's list and the back button's click.
 */
public class HistorySearchActivity_ViewBinding implements Unbinder {
  private HistorySearchActivity target;

  private View view7f080153;

  public HistorySearchActivity_ViewBinding(HistorySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistorySearchActivity_ViewBinding(final HistorySearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView, and names the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    // The button is kept so that unbind can remove its listener.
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
    HistorySearchActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f080153.setOnClickListener(null);
    view7f080153 = null;
  }
}
