/*
 * A DialogFragment base that inflates the subclass's layout. In onViewCreated it applies the
 * subclass's two cancel flags, makes the window background transparent, centres the window, and
 * only then hands the view to initView. Subclasses supply only the layout id, the flags and the
 * view setup. show(manager) tags the fragment with the concrete class's simple name.
 */
package com.garralin.landprotect_cq.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 居中显示的对话框基类：子类提供布局和初始化，返回键/点击外部是否关闭由子类决定
 */
public abstract class BaseCenterDialog extends DialogFragment {

    public abstract boolean getCancelBack();

    public abstract boolean getCancelOutside();

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves the view unattached, because the fragment adds it to the dialog's
        // window itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // setCancelable on the fragment governs the back key. The outside-touch flag is a
            // separate setting on the Dialog itself.
            setCancelable(getCancelBack());
            dialog.setCanceledOnTouchOutside(getCancelOutside());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
            }
        }
        // Runs after the window is configured, even when getDialog() returned null, so subclass
        // setup always gets the inflated view.
        initView(view);
    }

    public void show(FragmentManager manager) {
        // Each subclass gets its own tag, so two different dialog types can be shown at once under
        // distinct tags.
        show(manager, getClass().getSimpleName());
    }
}
