/*
 * Binds MyWebView's title text and web view from the root view, and routes taps on the back button
 * to onViewClicked, which finishes the screen. The back button has no field in the activity, so
 * this class keeps that view to clear its listener in unbind. A second unbind throws.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;

/**
 * Wires MyWebView's title and web view, and the back button's click.
 */
public class MyWebView_ViewBinding implements Unbinder {
  private MyWebView target;

  private View view7f080153;

  public MyWebView_ViewBinding(MyWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWebView_ViewBinding(final MyWebView target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The description names only the method, and Butter Knife puts it in the exception thrown when
    // setting_back is missing from the layout.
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
    MyWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    view7f080153.setOnClickListener(null);
    view7f080153 = null;
  }
}
