/*
 * Shows an editable text dialog whose title, button labels, title highlights, row sizing and text
 * gravity are set through setters before the dialog is shown, because onCreate reads those fields
 * only once when it builds the view. onCreate inflates the layout, picks how the title is coloured
 * from the colour type passed to the constructor, and hides the title or buttons whose text is
 * null. Confirm passes the trimmed input to the OnDialogListener. Cancel passes only the dialog.
 * Neither button closes the dialog itself.
 */
package com.garralin.landprotect_cq.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.PhoneUtil;
import com.garralin.landprotect_cq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑标签框
 *
 */
public class EditDialog extends Dialog {
    private OnDialogListener onDialogListener;
    private Context context;
    private String title;
    private int m_colorType;
    /**
     * Button labels: null hides that button, and when both are null the operation divider is
     * hidden as well.
     */
    private String rightStr = "确定";
    private String leftStr = "取消";
    private EditText et_content;
    /**
     * Substrings coloured red in the title; used only when the colour type is
     * DialogColorType.Title_Part_RED.
     */
    private List<String> mHighlightStrList = null;
    /**
     * A weight of -1 gives the title row or the operation row a fixed height of 49dp and a weight
     * of 0; any other value leaves the inflated layout as it is.
     */
    private float mTitleWeight = 0;
    private float mOperWeight = 0;
    /**
     * -1 keeps the EditText gravity from the layout; any other value is applied in onCreate.
     */
    private int   mContentGravity = -1;

    /**
     * The no-title feature has to be requested here, before onCreate sets the content view.
     */
    public EditDialog(Context context, String title, int colorStyle) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        this.title = title;
        this.m_colorType = colorStyle;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    /**
     * Sizes the window as a fraction of the default display, so context must be an Activity. On a
     * pad the size is further scaled by 0.6: a 1000px tall screen with h = 0.5 gives 300px,
     * against 500px on a phone.
     */
    public void setWH(Double w, Double h) {
        Window window = getWindow();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams page = window.getAttributes();
        if (PhoneUtil.isPad(context)) {
            page.height = (int)(display.getHeight() * h * 0.6); //设置矩形框的高=屏幕高*h*0.6
            page.width = (int)(display.getWidth() * w * 0.6);
        } else {
            page.height = (int)(display.getHeight() * h); //设置矩形框的高=屏幕高*h
            page.width = (int)(display.getWidth() * w);
        }
        window.setAttributes(page);
    }

    public void setHighlightStr(List<String> hightlightStrList){
        mHighlightStrList = hightlightStrList;
    }

    /**
     * An empty or null string is ignored and any earlier list stays; otherwise the list is
     * replaced by a new list holding only this string.
     */
    public  void  setHighlightStr(String highlightStr){
        if(TextUtils.isEmpty(highlightStr))
            return;
        mHighlightStrList = new ArrayList<String>();
        mHighlightStrList.add(highlightStr);
    }

    /**
     * All setters except clearContentLineSpace must run before the dialog is first shown, since
     * their values are applied only here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_edit);
        View operLine = findViewById(R.id.dlg_edit_operate);
        TextView ok = findViewById(R.id.dlg_edit_btn_ok);
        TextView cancel = findViewById(R.id.dlg_edit_btn_cancel);
        View operDivider = findViewById(R.id.dlg_edit_operate_divider);
        TextView tv_title = findViewById(R.id.tv_title);
        View titleDivider = findViewById(R.id.title_divider);
        et_content = findViewById(R.id.et_content);
        LinearLayout ll_content = findViewById(R.id.ll_content);
        if(m_colorType == DialogColorType.RED){
            tv_title.setTextColor(Color.parseColor("#FF6A4D"));
            tv_title.setText(title);
        }
        else if(m_colorType == 3){
            tv_title.setText(title);
        }
        else if(m_colorType == DialogColorType.Title_Part_RED && title != null){
            SpannableString spannableString = new SpannableString(title);
            if(mHighlightStrList != null){
                for(String str : mHighlightStrList){
                    // indexOf finds only the first occurrence, so only that one is coloured: for
                    // the title "abcab" and "ab", only the characters 0 to 2 turn red.
                    if(title.indexOf(str) == -1){
                        continue;
                    }
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), title.indexOf(str), title.indexOf(str) + str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            tv_title.setText(spannableString);
        }
        else {
            tv_title.setTextColor(Color.parseColor("#ff222222"));
            tv_title.setText(title);
        }
        // A null title hides the title and its divider, whichever colour branch ran above.
        if(title == null){
            tv_title.setVisibility(View.GONE);
            titleDivider.setVisibility(View.GONE);
        }
        else{
            tv_title.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.VISIBLE);
            if(mTitleWeight == -1) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
                lp.height = DensityUtil.dip2px(context, 49);
                lp.weight = (float) 0.0;
                tv_title.setLayoutParams(lp);
            }
        }
        if(mContentGravity != -1){
            et_content.setGravity(mContentGravity);
        }
        if(rightStr == null && leftStr == null){
            operDivider.setVisibility(View.GONE);
        }
        else{
            operDivider.setVisibility(View.VISIBLE);
            if(mOperWeight == -1) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) operLine.getLayoutParams();
                lp.height = DensityUtil.dip2px(context, 49);
                lp.weight = (float) 0.0;
                operLine.setLayoutParams(lp);
            }
            if(rightStr == null){
                ok.setVisibility(View.GONE);
            }
            else{
                ok.setVisibility(View.VISIBLE);
                ok.setText(rightStr);
            }
            if(leftStr == null){
                cancel.setVisibility(View.GONE);
            }
            else{
                cancel.setVisibility(View.VISIBLE);
                cancel.setText(leftStr);
            }
        }
        // The click handlers never dismiss; the listener must do it, and without a listener the
        // buttons do nothing.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogListener != null) {
                    onDialogListener.setConfirm(EditDialog.this, et_content.getText().toString().trim());
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogListener != null) {
                    onDialogListener.setcancel(EditDialog.this);
                }
            }
        });


    }
    public void setOperateStr(String leftStr, String rightStr){
        this.leftStr = leftStr;
        this.rightStr = rightStr;

    }
    /**
     * et_content is assigned only in onCreate, so this has no effect until the dialog has been
     * created; it sets the extra spacing to 0 and the multiplier to 1.
     */
    public void clearContentLineSpace(){
        if(et_content != null){
            et_content.setLineSpacing(0,1);
        }
    }

    /**对话框回调接口*/
    public interface OnDialogListener {
        void setConfirm(EditDialog dialog, String content);
        void setcancel(EditDialog dialog);
    }

    public  void setTitleWeight(float titleWeight){
        mTitleWeight = titleWeight;
    }

    public void setOperWeight(float operWeight){
        mOperWeight = operWeight;
    }

    public void setContentGravity(int gravity){
        mContentGravity = gravity;
    }
}
