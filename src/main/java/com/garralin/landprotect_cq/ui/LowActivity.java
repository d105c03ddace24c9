/*
 * Shows a titled screen that loads a policy web page into an embedded WebView. On view creation it
 * binds the views, enables JavaScript and DOM storage, and wipes cookies and cached web data. It
 * then keeps link navigation inside the WebView, exposes this activity to page scripts under the
 * name "landprotect", and loads a fixed path appended to a base URL. The title's back button calls
 * onBackPressed, and the bindings are released on destroy.
 */
package com.garralin.landprotect_cq.ui;

import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.core.base.SimpleActivity;
import com.garralin.landprotect_cq.R;

import java.io.File;

public class LowActivity extends SimpleActivity {
    private Unbinder bind;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.land_webview)
    WebView webView;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // titleTv and webView are null until this bind call, so the setup below must follow it.
        bind = ButterKnife.bind(this);
        titleTv.setText("政策法规");
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Runs before loadUrl, so the page starts without earlier cookies or cached content.
        clearCache(LowActivity.this);
        webView.setVerticalScrollBarEnabled(false);//垂直不显示
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前 WebView 内打开跳转链接
                view.loadUrl(url);
                // Loading the URL here and returning true keeps every followed link in this
                // WebView instead of handing it to another app.
                return true;
            }
        });
        //向 html 注入 javascript 方法
        webView.addJavascriptInterface( LowActivity.this,"landprotect");
        // The base comes from the "backend.url" system property, or the default when it is unset.
        // The path is appended directly, so a configured base must end with "/".
        webView.loadUrl(System.getProperty("backend.url", "http://203.0.113.10:8085/") + "nmYtj/#/policy/152200");
    }
    /**
     * Removes all cookies, clears the WebView cache through a throwaway WebView (the cache is
     * shared by the app's WebViews), and deletes files under "app_webview" in the app's data
     * directory. Any exception is printed and swallowed, so screen setup continues.
     */
    public static void clearCache(Context context) {
        try {
            CookieManager.getInstance().removeAllCookies(null); // 清除所有Cookie
            new WebView(context).clearCache(true);// 清除缓存
            // The parent of the cache directory is the app's data directory. Passing the current
            // time makes every file modified before this call eligible.
            clearCacheFolder(new File(context.getCacheDir().getParent()+ "/app_webview"),System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 删除目录下早于给定时间戳的文件，返回删除数量
    private static int clearCacheFolder(File dir, long timestamp) {
        // Recurses into a subdirectory before testing the subdirectory itself, so its contents are
        // gone by the time its own delete is tried. Example: old a.txt plus an old sub/ holding
        // old b.txt gives 1 from the recursion, +1 for sub, +1 for a.txt, totalling 3. It returns
        // 0 when dir is null or not a directory.
        int deletedFiles = 0;
        if (dir!= null && dir.isDirectory()) {
            try {
                File[] children = dir.listFiles();
                for (File child:children) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, timestamp);
                    }
                    // Entries modified at or after the timestamp are kept. For a directory, delete
                    // succeeds only when every child has been removed.
                    if (child.lastModified() <timestamp) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.title_back:
             // Treated like the system Back key, so this activity is closed through the normal
             // back handling.
             onBackPressed();
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroy(){
        // The bindings are null if onViewCreated never reached the bind call.
        if(bind!=null){
            bind.unbind();
        }
        super.onDestroy();
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_land_overview;
    }
}
