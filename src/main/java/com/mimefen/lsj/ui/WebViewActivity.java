/*
 * Loads the url extra into a JavaScript-enabled WebView and shows a title above it, either a
 * subclass's fixed one or each title the page reports.
 */
package com.mimefen.lsj.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.BaseActivity;

/**
 * 赛事资讯网页：打开 extra "url"，标题取网页标题（子类可给固定标题）
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        // Final so the chrome client below can set page titles on it.
        final TextView tvTitle = (TextView) findViewById(R.id.tv_web_title);
        findViewById(R.id.tv_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.wv_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接留在本页打开
        webView.setWebViewClient(new WebViewClient());
        // getFixedTitle is called twice, so an override must return the same value both times;
        // when it is non-null no chrome client is set and the title stays fixed.
        if (getFixedTitle() != null) {
            tvTitle.setText(getFixedTitle());
        } else {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    tvTitle.setText(title);
                }
            });
        }
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * 固定的标题；null 时用网页标题
     */
    protected String getFixedTitle() {
        return null;
    }
}
