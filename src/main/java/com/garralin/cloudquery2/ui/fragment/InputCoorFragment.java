/*
 * Collects coordinate text in a dialog and hands the trimmed text to a listener supplied by the
 * caller. onCreate sets the theme, onCreateView hides the title, clears the window background and
 * wires the back and confirm buttons, and onActivityCreated sizes the window. onResume requests
 * the keyboard after a delay, and dismiss hides it before closing. A confirm only reports the
 * text; closing afterwards is the listener's job.
 */
package com.garralin.cloudquery2.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garralin.cloudquery2.R;
import com.garralin.configtask.ui.widget.EditTextWithScrollView;
import com.garralin.core.util.ToastUtil;

/**
 * Full-screen dialog for typing coordinates, whose text goes to OnDrawClickListener on confirm.
 * onResume and dismiss use mContext: the context given to setContext, or else the fragment's own.
 */
public class InputCoorFragment extends DialogFragment{
    /**
     * 点击绘制的回调
     */
    public interface OnDrawClickListener{
        void onDrawClicked(String strCoor);
    }

    private Context mContext;
    private View backGroup;
    private View confirmGroup;
    private EditTextWithScrollView et_group;
    private OnDrawClickListener mOnDrawClickListener;
    public void setContext(Context context){
        mContext  = context;
    }

    /**
     * No-argument constructor; the context and listener are held only in fields set through the
     * setters.
     */
    public InputCoorFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No action bar in this theme; together with the MATCH_PARENT size set in
        // onActivityCreated, the dialog covers the screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
        // Falls back to the fragment's own context only when setContext was not called before
        // onCreate.
        if (mContext == null) mContext = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must come before the dialog's content view is set, which is why it runs
        // here and not later.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);   //隐藏头部标题栏
        // Inflated with a null parent, so no container's layout params are applied to the root.
        View view = inflater.inflate(R.layout.cloud_layout_input_coordinate_group, null);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //背景透明
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置自定义背景window
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置dialog铺满整个屏幕 即界面顶到顶
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    private void initView(View view){
        backGroup = view.findViewById(R.id.back_group);
        confirmGroup = view.findViewById(R.id.title_right_group);
        et_group = view.findViewById(R.id.et_group);
        // Focus is requested so the delayed showSoftInput in onResume has a focused field to open
        // the keyboard for.
        et_group.setFocusable(true);
        et_group.setFocusableInTouchMode(true);
        et_group.requestFocus();
        backGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputCoorFragment.this.dismiss();
            }
        });
        confirmGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is rejected with a toast. For example, "   " trims to ""
                // and never reaches the listener.
                if(et_group.getText()!=null&&!et_group.getText().toString().trim().equals("")) {
                    // With no listener set, valid text is dropped. The dialog stays open in every
                    // branch here.
                    if(mOnDrawClickListener!=null){
                        mOnDrawClickListener.onDrawClicked(et_group.getText().toString().trim());   //回馈回去
                    }
                }else{
                    ToastUtil.showMsgInCenterShort(v.getContext(),"请输入坐标");
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Waits 300 ms before asking for the keyboard. new Handler() binds to the calling thread's
        // looper, which is the main thread in onResume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(mContext);
            }
        }, 300);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden only when the focused view is a TextView, and EditText subclasses
        // count as one. getDialog() must still return the dialog when this runs.
        View view = getDialog().getCurrentFocus();
        if(view instanceof TextView){
            InputMethodManager manager = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null)
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // super.dismiss runs after hiding the keyboard, while the view's window token is still
        // attached.
        super.dismiss();

    }

    /**
     * 供外部设置点击绘制后的回调
     * @param onDrawClickListener
     */
    public void setOnDrawClickListener(OnDrawClickListener onDrawClickListener) {
        // Can be called after show, because the listener is read only when confirm is tapped.
        this.mOnDrawClickListener = onDrawClickListener;
    }


    //显示软键盘
    public void showSoftInput(Context context) {
        // Called from onResume with mContext.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case nothing is shown.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(et_group, 0);
        }
    }

    /**
     * Uses et_group's window token, so onCreateView must already have run.
     */
    public void hideSoftInput(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            //隐藏软键盘
            inputMethodManager.hideSoftInputFromWindow(et_group.getWindowToken(), 0);
        }
    }

}
