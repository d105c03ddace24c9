/*
 * Opens a news address in a web view under a fixed 详情 title. Callers go through startActivity,
 * which stores the address under the url extra that onViewCreated reads back. It reuses the land
 * overview layout for its title bar and web view.
 */
package com.garralin.landprotect_cq.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garralin.core.base.SimpleActivity;
import com.garralin.landprotect_cq.R;

/**
 * 新闻详情：在WebView中打开新闻地址
 */
public class NewsDetailActivity extends SimpleActivity {
    private static final String KEY_URL = "url";

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        ((TextView) findViewById(R.id.title_tv)).setText("详情");
        // The back button calls onBackPressed, which finishes the screen rather than stepping back
        // through the page's history.
        findViewById(R.id.title_back).setOnClickListener(v -> onBackPressed());
        WebView webView = findViewById(R.id.land_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view instead of passing it
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The address is whatever startActivity put in the extra; this screen does no check of its
        // own.
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_land_overview;
    }
}
