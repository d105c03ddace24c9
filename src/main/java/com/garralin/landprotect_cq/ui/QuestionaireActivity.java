/*
 * Shows a server-configured web page chosen by name, such as the service evaluation page. initView
 * binds views, sets up the web view and asks the presenter for the address of the named page. The
 * presenter answers through showQuestionare, which shows the loading view and starts the load, and
 * onPageFinished hides it again.
 */
package com.garralin.landprotect_cq.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garralin.core.base.BaseImmersiveActivity;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.contract.QuestionaireContract;
import com.garralin.landprotect_cq.presenter.QuestionairePresenter;

/**
 * 问卷调查/服务评价：按名称取服务端配置的网页地址并显示
 */
public class QuestionaireActivity extends BaseImmersiveActivity<QuestionaireContract.QuestionairePresenterContract, QuestionaireContract.QuestionaireViewContract> implements QuestionaireContract.QuestionaireViewContract {
    private static final String KEY_NAME = "name";

    WebView webView;
    View loadingView;
    /**
     * Kept so onDestroy can release the binding; stays null if initView never ran, hence the null
     * check there.
     */
    private Unbinder bind;

    public static void startActivity(Context context, String name) {
        Intent intent = new Intent(context, QuestionaireActivity.class);
        intent.putExtra(KEY_NAME, name);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Must run before webView and loadingView are touched below.
        bind = ButterKnife.bind(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // onPageFinished runs for each completed page load, including later in-page navigations,
        // so the loading view is hidden after every load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(View.GONE);
            }
        });
        // The name from the extra is the key the presenter turns into an address; a missing extra
        // passes null.
        mPresenter.getUrl(getIntent().getStringExtra(KEY_NAME));
    }

    @Override
    protected void bindClick() {
    }

    @Override
    public void showQuestionare(String url) {
        // Made visible again for each new address, since onPageFinished hid it after the previous
        // load.
        loadingView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (bind != null) {
            bind.unbind();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_questionaire;
    }

    @Override
    protected QuestionaireContract.QuestionairePresenterContract getPresenter() {
        // Builds a new presenter only while mPresenter is null; otherwise returns the existing
        // instance.
        return mPresenter == null ? new QuestionairePresenter() : mPresenter;
    }

    @Override
    public QuestionaireContract.QuestionaireViewContract getAction() {
        return this;
    }
}
