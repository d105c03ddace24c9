/*
 * A confirm dialog with an optional title, an optional message and up to two buttons whose clicks
 * are forwarded to an OnDialogListener. The constructor records the texts and a color type. The
 * setters only store values, and onCreate reads all of them once, when the dialog is first shown,
 * so they must be called before then. The color type picks a fixed title color or turns on red
 * spans over the highlight strings in the title, the message, or both. setWidth and setWH resize
 * the window from the display size, and clearContentLineSpace acts only after onCreate has found
 * the message view.
 */
package com.garralin.configtasklib.widget;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.util.DensityUtil;
import com.garralin.configtasklib.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class LogoffDialog2 extends Dialog {

    private OnDialogListener onDialogListener;

    private String rightStr = "确定";
    private String leftStr = "取消";
    /**
     * Must be an Activity for setWidth and setWH, which cast it to reach the window manager; any
     * other context makes them throw ClassCastException.
     */
    private Context context;
    private String content;
    private String title;
    private List<String> mHighlightStrList = null;//需要高亮显示的部分字段
    private TextView tv_content;
    /**
     * Both weights act only as a -1 flag: -1 replaces the title row's or button row's layout
     * weight with a fixed 49dp height, and any other value leaves the layout as inflated.
     */
    private float mTitleWeight = 0;
    private float mOperWeight = 0;
    /**
     * A value of -1 keeps the gravity from the layout.
     */
    private int mContentGravity = -1;
    private int m_colorType = 1;  //1表示title红色显示;3表示title、content高亮显示;4表示title高亮显示;5表示content高亮显示;6表示title蓝色显示

    public LogoffDialog2(Context context, String content, String title, int colorType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        this.content = content;
        this.title = title;
        this.m_colorType = colorType;
    }

    public void setOnDialogListener(
            OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    /**
     * The width is a fraction of the display width: 0.8 on a 1080px-wide display gives 864px.
     */
    public void setWidth(Double width) {
        Window window = getWindow();
        Display d = ((Activity) context).getWindowManager()
                .getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.getWidth() * width); // 宽度
        window.setAttributes(lp);
    }

    public void setWH(Double width, Double height) {
        Window window = getWindow();
        Display d = ((Activity) context).getWindowManager()
                .getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        // Tablets get 60% of the requested size: 0.8 of a 2000px-tall display is 1600px on a phone
        // but 960px on a pad.
        if (PhoneUtil.isPad(context)) {
            lp.height = (int) (d.getHeight() * height * 0.6); // 高度
            lp.width = (int) (d.getWidth() * width * 0.6); // 宽度
        } else {
            lp.height = (int) (d.getHeight() * height); // 高度
            lp.width = (int) (d.getWidth() * width); // 宽度
        }
        window.setAttributes(lp);
    }

    /**
     * 设置需要高亮显示的关键字
     */
    public void setHighlightStr(List<String> list) {
        // Stored as given; onCreate passes each entry to indexOf, so entries must be non-null.
        mHighlightStrList = list;
    }

    public void setHighlightStr(String string) {
        // An empty or null string leaves any earlier list in place; otherwise the list is replaced
        // by one holding just this string.
        if (TextUtils.isEmpty(string)) {
            return;
        }
        mHighlightStrList = new ArrayList<>();
        mHighlightStrList.add(string);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ctl_dlg_logoff2);
        View operateLayout = findViewById(R.id.dlg_logoff_operate);
        TextView tv_ok = findViewById(R.id.dlg_logoff_btn_ok);
        TextView tv_cancel = findViewById(R.id.dlg_logoff_btn_cancel);
        View vLineOperate = findViewById(R.id.dlg_logoff_operate_divider);
        TextView tvTitle = findViewById(R.id.tv_title);
        View title_divider = findViewById(R.id.title_divider);
        tv_content = findViewById(R.id.tv_content);
        LinearLayout ll_content = findViewById(R.id.ll_content);

        if (title == null) {
            tvTitle.setVisibility(View.GONE);
            title_divider.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            title_divider.setVisibility(View.VISIBLE);
            if (m_colorType == 1) {
                tvTitle.setTextColor(Color.parseColor("#FF6A4D"));
                tvTitle.setText(title);
            } else if (m_colorType == 3 || m_colorType == 4) {
                // Only color types 3 and 4 build spans for the title; text outside the spans keeps
                // the view's default color.
                SpannableString style = new SpannableString(title);
                if (mHighlightStrList != null) {
                    for (String str : mHighlightStrList) {
                        //存在高亮显示的字段，进行红色高亮显示
                        if (title.indexOf(str) != -1) {
                            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)),
                                    title.indexOf(str), title.indexOf(str) + str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                tvTitle.setText(style);
            } else if (m_colorType == 6) {
                tvTitle.setTextColor(Color.parseColor("#ff2f86fa"));
                tvTitle.setText(title);
            } else {
                tvTitle.setTextColor(Color.parseColor("#ff222222"));
                tvTitle.setText(title);
            }
            if (mTitleWeight == -1) {
                // The cast assumes the title's parent is a LinearLayout; weight 0 with a fixed
                // height stops the title from sharing leftover space.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
                layoutParams.height = DensityUtil.dip2px(context, 49);
                layoutParams.weight = 0f;
                tvTitle.setLayoutParams(layoutParams);
            }
        }

        if (content == null) {
            ll_content.setVisibility(View.GONE);
        } else {
            // Message spans are built only for color types 3 and 5, with the same first-occurrence
            // matching as the title.
            if (m_colorType == 3 || m_colorType == 5) {
                SpannableString style = new SpannableString(content);
                if (mHighlightStrList != null) {
                    for (String str : mHighlightStrList) {
                        //存在高亮显示的字段，进行红色高亮显示
                        if (content.indexOf(str) != -1) {
                            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)),
                                    content.indexOf(str), content.indexOf(str) + str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                tv_content.setText(style);
            } else {
                tv_content.setText(content);
            }
            if (mContentGravity != -1) {
                tv_content.setGravity(mContentGravity);
            }
        }

        // With both labels null only the divider is hidden; the buttons keep the visibility set in
        // the layout.
        if (rightStr == null && leftStr == null) {
            vLineOperate.setVisibility(View.GONE);
        } else {
            vLineOperate.setVisibility(View.VISIBLE);
            if (mOperWeight == -1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) operateLayout.getLayoutParams();
                layoutParams.height = DensityUtil.dip2px(context, 49);
                layoutParams.weight = 0f;
                operateLayout.setLayoutParams(layoutParams);
            }
            if (rightStr == null) {
                tv_ok.setVisibility(View.GONE);
            } else {
                tv_ok.setVisibility(View.VISIBLE);
                tv_ok.setText(rightStr);
            }
            if (leftStr == null) {
                tv_cancel.setVisibility(View.GONE);
            } else {
                tv_cancel.setVisibility(View.VISIBLE);
                tv_cancel.setText(leftStr);
            }
        }

        // Neither button dismisses the dialog itself; the listener receives the dialog and
        // decides, and with no listener set the clicks do nothing.
        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onDialogListener != null) {
                    onDialogListener.setConfirm(LogoffDialog2.this);
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onDialogListener != null) {
                    onDialogListener.setcancel(LogoffDialog2.this);
                }
            }
        });

    }

    public interface OnDialogListener {

        void setConfirm(LogoffDialog2 dialog);

        void setcancel(LogoffDialog2 dialog);
    }

    /**
     * Passing null for either side hides that button when the dialog is created; the defaults are
     * the labels held in rightStr and leftStr.
     */
    public void setOperateStr(String left, String right) {
        this.leftStr = left;
        this.rightStr = right;
    }

    public void clearContentLineSpace() {
        // Before onCreate the message view has not been found yet, so the call does nothing;
        // afterwards it sets zero extra spacing and a multiplier of 1.
        if (tv_content != null) {
            tv_content.setLineSpacing(0, 1f);
        }
    }

    public void setTitleWeight(float mTitleWeight) {
        this.mTitleWeight = mTitleWeight;
    }

    public void setOperWeight(float mOperWeight) {
        this.mOperWeight = mOperWeight;
    }

    public void setContentGravity(int mContentGravity) {
        this.mContentGravity = mContentGravity;
    }
}
