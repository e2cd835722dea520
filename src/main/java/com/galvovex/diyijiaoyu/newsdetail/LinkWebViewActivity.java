/*
 * Opens the "url" extra in an in-app WebView with JavaScript on, titled by the "title" extra;
 * initViews must run before initData, which loads the page into the view that initViews set up.
 */
package com.galvovex.diyijiaoyu.newsdetail;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseActivity;

/**
 * A web page: shows the "url" extra under the "title" extra.
 */
public class LinkWebViewActivity extends BaseActivity {
    private WebView webView;
    private String url;
    private String title;

    @Override
    protected void loadArguments(Bundle extras) {
        url = extras.getString("url");
        title = extras.getString("title");
    }

    @Override
    protected String getActivityTitle() {
        return title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.link_webview_activity;
    }

    @Override
    protected void initViews() {
        webView = findViewById(R.id.link_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        webView.loadUrl(url);
    }
}
