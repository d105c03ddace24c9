/*
 * Wires an MVP presenter into the SimpleActivity lifecycle and implements the BaseView callbacks
 * with snackbars and a single loading dialog. SimpleActivity.onCreate sets the layout and then
 * calls onViewCreated. There the presenter from getPresenter is attached before initView and
 * bindClick run. onDestroy detaches the presenter and closes the dialog before the activity leaves
 * ActivityController.
 */
package com.garralin.core.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;

import com.garralin.core.util.SnackbarUtil;
import com.garralin.core.widget.LoadingProgressDialog;

/**
 * 功能描述:为Activity的基类  包含 M.V.P三个逻辑模块  内含加载动画
 */

public abstract class BaseActivity<T extends BasePresenter, Contract> extends SimpleActivity implements BaseView {


    protected abstract void initView();

    protected abstract void bindClick();


    protected T mPresenter;

    protected abstract T getPresenter();

    private LoadingProgressDialog progressDialog;
    public abstract Contract getAction();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, and
        // SimpleActivity.onCreate calls setContentView, so this call comes before super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // getPresenter may return null. In that case no view is attached and mPresenter stays
        // null, which is why the later uses check for null.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // This runs after the presenter is attached, so initView and bindClick may already call
        // it.
        initView();
        bindClick();

    }


    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.detachView();
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed first.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void showErrorMsg(String msg) {
        // The snackbar is anchored on the first child of the content frame, which is the root of
        // the layout set from getLayout.
        SnackbarUtil.showErrorMsg(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), msg);

    }

    @Override
    public void stateError() {
    }


    @Override
    public void stateEmpty() {
    }

    @Override
    public void showSuccessMsg(String msg) {
        SnackbarUtil.showSuccessMsg(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), msg);
    }

    @Override
    public void useNightMode(boolean isNight) {
        if (isNight) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // The night mode is set as the app default, and recreate then rebuilds this activity with
        // it.
        recreate();
    }

    @Override
    public void stateLoading() {
        // The dialog is built once on first use and reused; it is set as not cancelable, and
        // stateMain or onDestroy dismisses it.
        if (progressDialog == null) {
            progressDialog = new LoadingProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage("请稍后...");
        progressDialog.show();
    }
    public void stateLoading(String content) {
        if (progressDialog == null) {
            progressDialog = new LoadingProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Null or empty content falls back to the default waiting text.
        progressDialog.setMessage(TextUtils.isEmpty(content)?"请稍后...":content);
        progressDialog.show();
    }

    @Override
    public void stateMain() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

    }


    @Override
    public Context getContxt() {
        // mContext is assigned in SimpleActivity.onCreate, so this returns null before that point.
        return mContext;
    }

    @Override
    public Resources getResources() {

        // The application's resources are used whenever the application is reachable; otherwise
        // the activity's own are used.
        if (getApplication() != null && getApplication().getResources() != null) {

            return getApplication().getResources();

        }

        return super.getResources();

    }




}
