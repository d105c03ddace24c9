/*
 * Fragment counterpart of BaseActivity: it attaches a presenter and implements BaseView with
 * snackbars on the host activity and a framework ProgressDialog. When the framework calls
 * onViewCreated(View, Bundle), SimpleFragment forwards to the no-argument hook, which attaches the
 * presenter, and only then do initView and bindClick run. The presenter is detached when the view
 * is destroyed and again in onDestroy.
 */
package com.garralin.core.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.garralin.core.util.SnackbarUtil;

public abstract class BaseFragment<T extends BasePresenter, Contract> extends SimpleFragment implements BaseView {



    protected abstract void initView();

    protected abstract void bindClick();

    protected T mPresenter;

    protected abstract T getPresenter();

    /**
     * This field is separate from SimpleFragment's private dialog. The stateLoading here overrides
     * the parent's, so only this field is used through it.
     */
    private ProgressDialog progressDialog;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This call reaches the no-argument onViewCreated below, so the presenter is attached
        // before initView runs.
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindClick();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // A presenter is fetched from getPresenter each time the view is created, including when
        // the view is rebuilt from the back stack.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }





    @Override
    public void onDestroyView() {
        if (mPresenter != null)
            mPresenter.detachView();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // After onDestroyView this is a second detach. For an RxPresenter the repeat only clears
        // its subscriptions again, because its reference is already null.
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showErrorMsg(String msg) {
        // requireActivity throws if the fragment is not attached to a host.
        SnackbarUtil.showErrorMsg(((ViewGroup) requireActivity().findViewById(android.R.id.content)).getChildAt(0), msg);
    }

    @Override
    public void showSuccessMsg(String msg) {
        SnackbarUtil.showSuccessMsg(((ViewGroup) requireActivity().findViewById(android.R.id.content)).getChildAt(0), msg);

    }

    @Override
    public void useNightMode(boolean isNight) {
        if (isNight) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        requireActivity().recreate();
    }

    @Override
    public void stateLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage("请稍后...");
        progressDialog.show();
    }

    @Override
    public void stateError() {
    }


    @Override
    public void stateEmpty() {
    }

    @Override
    public void stateMain() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

    }

    @Override
    public Context getContxt() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    public abstract Contract getAction();
}
