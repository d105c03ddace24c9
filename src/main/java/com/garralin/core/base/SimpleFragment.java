/*
 * Minimal fragment base. It inflates getLayout, forwards the framework's onViewCreated to a
 * no-argument hook, and offers a loading dialog and an error snackbar on the host activity.
 * Subclasses override the hook rather than the framework method; BaseFragment, for example,
 * attaches its presenter there.
 */
package com.garralin.core.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garralin.core.util.SnackbarUtil;

/**
 * 功能描述:Fragment  的简单配置
 */

public abstract class SimpleFragment extends Fragment {

    protected abstract int getLayout();

    protected View rootView;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A layout id of 0 falls back to Fragment's default view creation.
        if (getLayout() != 0) {
            // Inflated without a parent; the fragment manager adds the returned view to the
            // container.
            rootView = inflater.inflate(getLayout(), null);
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Forwarding here lets subclasses set up views without repeating the framework signature.
        onViewCreated();

    }

    protected void onViewCreated() {

    }

    @Override
    public void onDestroyView() {
        // The dialog is closed before the view is torn down so that its window isn't leaked.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroyView();
    }

    protected void stateLoading() {
        // Built once and reused; it is not cancelable, so stateMain or onDestroyView closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage("请稍候...");
        progressDialog.show();
    }

    public void stateMain() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

    }

    public void showErrorMsg(String msg) {
        // requireActivity throws if the fragment is not attached to a host.
        SnackbarUtil.showErrorMsg(((ViewGroup) requireActivity().findViewById(android.R.id.content)).getChildAt(0), msg);
    }
}
