/*
 * Displays a page described by the starting intent. The title extra goes into the header. The url
 * extra is either loaded as an address or, when isFromNotic is set, rendered directly as HTML
 * text. No presenter is created, the back button only finishes the screen, and the error and
 * normal layouts are the same view.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.presenter.MineFragmentPresenter;
import com.cn.ElriTor.presenter.view.MineFragmentView;

/**
 * Shows the "title" extra and loads the "url" extra. With "isFromNotic" true, "url" holds the
 * notice's HTML content instead of an address.
 */
public class MyWebView extends BaseActivity<MineFragmentView, MineFragmentPresenter> implements MineFragmentView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected MineFragmentPresenter createPresenter() {
        // No presenter is used, since this page makes no requests of its own.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // 页面内跳转留在本页
        webView.setWebViewClient(new WebViewClient());
        if (getIntent().getBooleanExtra("isFromNotic", false)) {
            //公告内容
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.setting_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void requestFailed(String message) {

    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.activity_my_webview;
    }
}
