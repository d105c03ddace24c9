/*
 * Home tab that loads the server-configured news page. initView sets up the web view and asks the
 * presenter for the address, which comes back through showNews. canBack and back let the host send
 * the back key into the page's history before leaving.
 */
package com.garralin.landprotect_cq.ui.frag;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garralin.core.base.BaseFragment;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.contract.NewsFragContract;
import com.garralin.landprotect_cq.presenter.NewsPresenter;

/**
 * 首页：显示服务端配置的新闻网页
 */
public class NewsFragment extends BaseFragment<NewsFragContract.NewsPresenterContract, NewsFragContract.NewsViewContract> implements NewsFragContract.NewsViewContract {
    private WebView webView;

    @Override
    protected int getLayout() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView() {
        webView = rootView.findViewById(R.id.fragment_news_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps navigation inside this web view instead of handing links to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        mPresenter.getNewsUrl();
    }

    @Override
    protected void bindClick() {
    }

    /**
     * Returns false before initView has created the web view, so the host may call it at any time.
     */
    public boolean canBack() {
        return webView != null && webView.canGoBack();
    }

    /**
     * Call only after canBack returns true; webView is null before initView.
     */
    public void back() {
        webView.goBack();
    }

    @Override
    public void showNews(String url) {
        // Null or empty addresses are ignored and whatever page is showing stays.
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected NewsFragContract.NewsPresenterContract getPresenter() {
        return mPresenter == null ? new NewsPresenter() : mPresenter;
    }

    @Override
    public NewsFragContract.NewsViewContract getAction() {
        return this;
    }
}
