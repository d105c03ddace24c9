/*
 * Opens a URL in a full-screen WebView with a progress bar, starting from startActivity, which
 * passes the address as the "URL" extra. Settings enable JavaScript, DOM storage and an on-disk
 * database under the app root path, and the cache mode is picked from the current connectivity.
 * Page script reaches this activity through the "landprotect" bridge, where close leaves the
 * screen and toDetails flags that a details page is open. Back then steps one page back in the
 * WebView once before it closes the activity.
 */
package com.garralin.configtask.patrol.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.garralin.base.PathConstant;
import com.garralin.configtask.R;
import com.garralin.core.base.SimpleImmersiveActivity;

import java.io.File;

public class WebActivity extends SimpleImmersiveActivity {

    private ProgressBar progress;
    private WebView webView;
    private String mUrl;
    /**
     * Set by the page through toDetails and cleared after one goBack, so only one back press is
     * handled inside the WebView per flag.
     */
    private boolean isDetails=false;
    public static void startActivity(Context context, String url){
        Intent intent = new Intent(context,WebActivity.class);
        // The "URL" key must match the one read in onViewCreated.
        intent.putExtra("URL",url);
        context.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        progress = findViewById(R.id.progress);
        webView = findViewById(R.id.web_view);
        mUrl = getIntent().getStringExtra("URL");
        initSetting();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    private void initSetting() {
        // 设置WebChromeClient
        webView.setWebChromeClient(new MyWebChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true); // 让图片自适应（不一定有用）
        settings.setLoadWithOverviewMode(true); // 让图片自适应（不一定有用）
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8"); // 设置编码格式
        // 支持使用JS
        settings.setJavaScriptEnabled(true);
        // 设置 WebView 支持本地存储机制
        settings.setDomStorageEnabled(true);
        // 判断当前网络环境
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // When connected, normal cache-control rules apply; when offline, cached copies are used
        // even if stale, and the network is tried only when nothing is cached.
        if (networkInfo != null && networkInfo.isConnected()) {
            // 根据cache-control决定是否从网络上取数据
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 没网，则从本地获取，即离线加载
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //解决网络图片不显示的问题
        settings.setBlockNetworkImage(false);
        //5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Offline database files live in a "webCache" folder under the app root path, created on
        // first use.
        String dir = PathConstant.ROOT_PATH + File.separator + "webCache";
        File file = new File(dir);
        if (!file.exists()){
            file.mkdirs();
        }
        settings.setDatabasePath(dir); // 设置离线缓存文件路径
        settings.setDatabaseEnabled(true); // 是否启用离线缓存
        settings.setAllowFileAccess(true); // 是否允许WebView使用File协议

        webView.setVerticalScrollBarEnabled(false);  //垂直不显示滚动条
        webView.setHorizontalScrollBarEnabled(false);  //水平不显示滚动条

        webView.loadUrl(mUrl);
        // 设置WebViewClient
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Page script sees this activity as window.landprotect, and only the methods marked
        // @JavascriptInterface are callable from it.
        webView.addJavascriptInterface(WebActivity.this, "landprotect");
    }
    /**
     * 关闭
     */
    @JavascriptInterface
    public void close() {
        // Bridge calls arrive on a WebView background thread, so UI work is posted to the main
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    /**
     * 标记已进入详情页
     */
    @JavascriptInterface
    public void toDetails() {
        // The flag is written on the main thread, the same thread where onBackPressed reads it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isDetails=true;
            }
        });
    }
    @Override
    public void onBackPressed() {
        // After the page calls toDetails, the first back press goes one page back and clears the
        // flag; the next one closes the activity even if web history remains.
        if (isDetails&&webView.canGoBack()){
            webView.goBack();
            isDetails=false;
        }else {
            super.onBackPressed();
        }

    }
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            view.getProgress();// 获取进度
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden; any lower value shows it and updates its position.
            if (newProgress == 100) {
                // 加载完成，隐藏ProgressBar
                progress.setVisibility(View.GONE);
            } else {
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(newProgress);
            }
        }
    }
}
