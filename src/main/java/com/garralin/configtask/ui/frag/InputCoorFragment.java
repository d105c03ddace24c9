/*
 * Shows a full-screen dialog fragment for typing coordinate text. The back view dismisses it. The
 * confirm view passes the trimmed, non-empty text to the OnDrawClickListener without dismissing.
 * The soft keyboard is requested 300 ms after onResume and hidden in dismiss, and both steps use
 * mContext to reach the input method service.
 */
package com.garralin.configtask.ui.frag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garralin.configtask.R;
import com.garralin.configtask.ui.widget.EditTextWithScrollView;
import com.garralin.configtasklib.util.ToastUtil;

public class InputCoorFragment extends DialogFragment {
    private View backGroup;
    private EditTextWithScrollView et_group;
    private View confirmGroup;
    private Context mContext;

    /**
     * setContext may be called before the dialog is shown; otherwise the host activity is used.
     * onResume and dismiss both use mContext for the input method service.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the host activity when setContext was not called, so mContext is set
        // before onResume or dismiss need it.
        if (mContext == null) {
            mContext = getActivity();
        }
        // The style must be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // Window features must be requested before content is added, and onCreateView runs before
        // the dialog receives this view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.layout_input_coordinate_group, null);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout and transparent background are applied here, after the dialog and its window
        // exist, so the dialog fills the screen.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private void initView(View view) {
        backGroup = view.findViewById(R.id.back_group);
        confirmGroup = view.findViewById(R.id.title_right_group);
        et_group = view.findViewById(R.id.et_group);
        et_group.setFocusable(true);
        et_group.setFocusableInTouchMode(true);
        // Giving the field focus lets the later showSoftInput call target it.
        et_group.requestFocus();

        backGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null or whitespace-only input shows a toast. Otherwise the trimmed text is
                // passed on, so "  12.5, 30.1 " arrives as "12.5, 30.1". Confirming does not
                // dismiss the dialog.
                if (et_group.getText() == null || et_group.getText().toString().trim().equals("")) {
                    ToastUtil.showMsgInCenterShort(v.getContext(), "请输入坐标");
                } else {
                    if (mOnDrawClickListener != null) {
                        mOnDrawClickListener.onDrawClicked(et_group.getText().toString().trim());
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // 延迟弹出键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(mContext);
            }
        }, 300);

    }

    @Override
    public void dismiss() {
        View view = getDialog().getCurrentFocus();

        // The keyboard is hidden only when the focused view is a TextView, which includes edit
        // fields. This must happen before super.dismiss removes the window.
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        super.dismiss();
    }

    private OnDrawClickListener mOnDrawClickListener;

    public void setOnDrawClickListener(OnDrawClickListener onDrawClickListener) {
        mOnDrawClickListener = onDrawClickListener;
    }

    public interface OnDrawClickListener {
        void onDrawClicked(String coor);
    }

    /**
     * The context is used only to get the input method service. The call targets et_group, so it
     * works only after onCreateView has run.
     */
    public void showSoftInput(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(et_group, 0);
        }
    }

    /**
     * Hides the keyboard through et_group's window token, so it also needs the view to exist.
     */
    public void hideSoftInput(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(et_group.getWindowToken(), 0);
        }
    }
}
