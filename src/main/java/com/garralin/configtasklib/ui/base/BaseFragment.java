/*
 * Ties an MVP presenter to the fragment's view lifecycle and gives every subclass the BaseView
 * feedback: snackbars on the activity's content view, a blocking progress dialog and night-mode
 * switching. A presenter is created and attached each time a view is created and detached when
 * that view is destroyed, so a fragment coming back from the back stack gets a fresh presenter.
 */
package com.garralin.configtasklib.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.garralin.configtasklib.util.SnackbarUtil;

/**
 * MVP base for fragments: inflates getLayout() into rootView, attaches the presenter, then calls
 * initView() and bindClick().
 */
public abstract class BaseFragment<T extends BasePresenter, Contract> extends Fragment implements BaseView {

    protected View rootView;

    protected T mPresenter;

    private ProgressDialog progressDialog;

    protected abstract int getLayout();

    protected abstract T getPresenter();

    protected abstract void initView();

    protected abstract void bindClick();

    public abstract Contract getAction();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With layout 0 the default Fragment view is used and rootView stays null, which
        // LazyLoadFragment treats as not ready.
        if (getLayout() != 0) {
            rootView = inflater.inflate(getLayout(), container, false);
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hook attaches the presenter, so mPresenter is set when initView and bindClick run.
        onViewCreated();
        initView();
        bindClick();
    }

    /**
     * Runs after the view is created; attaches a new presenter (which may be null). Subclasses
     * that override it call super.
     */
    @SuppressWarnings("unchecked")
    protected void onViewCreated() {
        mPresenter = getPresenter();
        if (mPresenter != null) {
            // The raw BasePresenter type makes this call unchecked, hence the suppression.
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // onDestroy calls detachView again, so it can run twice for the same presenter.
            mPresenter.detachView();
        }
        if (progressDialog != null) {
            // Dropped together with the view so the dialog window does not outlive it;
            // stateLoading builds a new one next time.
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showErrorMsg(String msg) {
        // The snackbar is anchored on the first child of the activity's content frame;
        // requireActivity throws once the fragment is detached.
        SnackbarUtil.showErrorMsg(((ViewGroup) requireActivity().findViewById(android.R.id.content)).getChildAt(0), msg);
    }

    @Override
    public void showSuccessMsg(String msg) {
        SnackbarUtil.showSuccessMsg(((ViewGroup) requireActivity().findViewById(android.R.id.content)).getChildAt(0), msg);
    }

    @Override
    public void useNightMode(boolean isNight) {
        AppCompatDelegate.setDefaultNightMode(isNight ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        // The default night mode is app-wide; recreating the activity applies it at once.
        requireActivity().recreate();
    }

    @Override
    public void stateError() {
    }

    @Override
    public void stateEmpty() {
    }

    @Override
    public void stateLoading() {
        // Skipped while detached, since the dialog needs an activity.
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            // Neither back nor an outside touch closes it; only stateMain or onDestroyView do.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage("请稍后...");
        progressDialog.show();
    }

    @Override
    public void stateMain() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public Context getContxt() {
        // Null while the fragment is not attached.
        return getActivity();
    }
}
