/*
 * Base activity that runs each screen full-screen with no title bar and implements the shared view
 * callbacks for a presenter. onCreate sets the window flags before super.onCreate, then calls
 * initView and bindClick. The presenter is fetched and attached in onViewCreated and detached in
 * onDestroy. A single reused progress dialog backs the loading state, and text messages go through
 * SnackbarUtil.
 */
package com.garralin.configtasklib.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.garralin.configtasklib.util.SnackbarUtil;

public abstract class BaseActivity<T extends BasePresenter,Contract> extends SimpleActivity implements BaseView {

    private ProgressDialog progressDialog;

    protected T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate because window features must be requested before any
        // content view is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        initView();
        bindClick();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // getPresenter may return null for screens without one, so every later use checks for null
        // first.
        mPresenter = getPresenter();
        if (null != mPresenter){
            mPresenter.attachView(this);
        }
    }

    /**
     * 关联presenter
     */
    protected abstract T getPresenter();

    @Override
    protected void onDestroy() {
        if(null != mPresenter){
            mPresenter.detachView();
        }
        // Dismissed before super.onDestroy so the dialog is not left attached to the window of a
        // destroyed activity.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 初始化view的各种状态
     */
    protected abstract void initView();

    /**
     * 绑定点击事件
     */
    protected abstract void bindClick();

    @Override
    public void showErrorMsg(String msg) {
        // The android.R.id.content frame holds the inflated layout, and child 0 is that layout's
        // root, which anchors the snackbar.
        SnackbarUtil.showErrorMsg(((ViewGroup)findViewById(android.R.id.content)).getChildAt(0), msg);
    }

    @Override
    public void showSuccessMsg(String msg) {
        SnackbarUtil.showSuccessMsg(((ViewGroup)findViewById(android.R.id.content)).getChildAt(0), msg);
    }

    /**
     * Empty defaults; subclasses override the states they display.
     */
    @Override
    public void stateError() {

    }

    @Override
    public void stateEmpty() {

    }

    @Override
    public void useNightMode(boolean isNight) {
        if (isNight){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        }
        else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // setDefaultNightMode is process-wide, and recreate rebuilds this activity so the new mode
        // applies at once.
        this.recreate();
    }

    @Override
    public void stateLoading() {
        // Created once and reused; it cannot be cancelled, so only stateMain or onDestroy closes it.
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage("请稍后...");
        progressDialog.show();
    }

    @Override
    public void stateMain() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public Context getContxt() {
        // Returns the mContext field set by the superclass.
        return this.mContext;
    }

    public abstract  Contract getAction();

    @Override
    public Resources getResources() {
        // Resources come from the application while one is available, and from the activity
        // otherwise.
        if (getApplication() != null &&
                getApplication().getResources() != null) {
            return getApplication().getResources();
        }
        return super.getResources();
    }
}
