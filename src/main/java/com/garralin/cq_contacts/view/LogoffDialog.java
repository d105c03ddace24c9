/*
 * Builds a confirm/cancel dialog whose title, content and buttons are set up from fields. Setters
 * fill those fields before the dialog is first shown, and onCreate reads them all once to style
 * the views. colorType picks the title color and which of title and content get red highlights.
 * The listener receives the dialog itself on confirm or cancel, and setWH can resize the window
 * directly from display size.
 */
package com.garralin.cq_contacts.view;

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

import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.PhoneUtil;
import com.garralin.cq_contacts.R;

import java.util.ArrayList;
import java.util.List;

public class LogoffDialog extends Dialog {
    private OnDialogListener onDialogListener;
    private Context context;
    private String title;
    private String content;
    private TextView tv_content;
    private String rightStr = "确定";
    private String leftStr = "取消";
    /**
     * Types 1 and 6 give fixed title colors. Types 3 and 4 highlight the title, and types 3 and 5
     * highlight the content. Any other value gives a dark grey title.
     */
    private int m_colorType;
    private List<String> mHighlightStrList = null; // 高亮的字符串
    /**
     * A value of -1 makes onCreate fix the title at 49dp with weight 0; any other value keeps the
     * layout's sizing. mOperWeight does the same for the button row.
     */
    private float mTitleWeight = 0;                // 标题比重
    private float mOperWeight = 0;                 // 操作比重
    /**
     * -1 means "keep the gravity set in the layout".
     */
    private int mContentGravity = -1;              // 内容布局

    // 定义监听接口
    public interface OnDialogListener {
        /**
         * Both callbacks receive this dialog so the handler can dismiss it. The dialog does not
         * close itself on a click.
         */
        void setConfirm(LogoffDialog dialog);

        void setcancel(LogoffDialog dialog);
    }

    // 设置监听方法
    public void setOnDialogListener(OnDialogListener listener) {
        onDialogListener = listener;
    }

    // 窗口大小设置接口
    public void setWH(Double w, Double h) {
        // context must be an Activity because of the cast below. For example, a 1080-pixel-wide
        // display with w 0.8 gives a width of 864 on a phone, and (int)(1080*0.8*0.6) = 518 on a
        // pad.
        Window window = getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wl = window.getAttributes();
        if (PhoneUtil.isPad(context)) {
            wl.height = (int) (d.getHeight() * h * 0.6);
            wl.width = (int) (d.getWidth() * w * 0.6);
        } else {
            wl.height = (int) (d.getHeight() * h);
            wl.width = (int) (d.getWidth() * w);
        }
        window.setAttributes(wl);
    }

    /**
     * The list is stored as passed and read only in onCreate, so set it before the first show.
     */
    public void setHighlightStr(List<String> highlightStrList) {
        mHighlightStrList = highlightStrList;
    }

    public void setHighlightStr(String highlightStr) {
        // A null or empty string leaves any earlier list in place. Otherwise the list is replaced
        // by a single entry.
        if (TextUtils.isEmpty(highlightStr)) {
            return;
        }
        mHighlightStrList = new ArrayList<>();
        mHighlightStrList.add(highlightStr);
    }

    public LogoffDialog(Context context, String content, String title, int colorType) {
        super(context);
        // 将窗口的设置拿出来
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 没有标题
        this.context = context;
        this.content = content;
        this.title = title;
        this.m_colorType = colorType;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_logoff);

        View operateLayout = findViewById(R.id.dlg_logoff_operate);
        // 确定取消按钮
        TextView btnOk = findViewById(R.id.dlg_logoff_btn_ok);
        TextView btnCancel = findViewById(R.id.dlg_logoff_btn_cancel);
        View operDivider = findViewById(R.id.dlg_logoff_operate_divider);//分割线隐藏

        // 确定标题
        TextView titleTv = findViewById(R.id.tv_title);
        View titleDivider = findViewById(R.id.title_divider);//分割线隐藏

        // 确定内容
        tv_content = findViewById(R.id.tv_content);
        LinearLayout contentLayout = findViewById(R.id.ll_content);

        // Type 3 or 4 with a null title falls through to the last branch. Because title is null,
        // it is then hidden below.
        if (m_colorType == 1) {
            titleTv.setTextColor(Color.parseColor("#FF6A4D"));
            titleTv.setText(title);
        } else if ((m_colorType == 3 || m_colorType == 4) && title != null) {
            // 把变色部分的字符串取出来
            String toMStr = title;
            SpannableString msp = new SpannableString(toMStr);
            if (mHighlightStrList != null) {
                for (String mHighlightStr : mHighlightStrList) {
                    // indexOf finds only the first occurrence, so each highlight string colors one
                    // span at most. For example, title "Delete account now" with "account" colors
                    // the range 7 to 14.
                    if (toMStr.indexOf(mHighlightStr) != -1) {
                        msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), toMStr.indexOf(mHighlightStr), toMStr.indexOf(mHighlightStr) + mHighlightStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            titleTv.setText(msp);
        } else if (m_colorType == 6) {
            titleTv.setTextColor(Color.parseColor("#ff2f86fa"));
            titleTv.setText(title);
        } else {
            titleTv.setTextColor(Color.parseColor("#ff222222"));
            titleTv.setText(title);
        }

        // Only null hides the title. An empty string keeps the title and its divider visible with
        // no text.
        if (title == null) {
            titleTv.setVisibility(View.GONE);
            titleDivider.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.VISIBLE);
            if (mTitleWeight == -1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleTv.getLayoutParams();
                layoutParams.height = DensityUtil.dip2px(context, 49);
                layoutParams.weight = 0;
                titleTv.setLayoutParams(layoutParams);
            }
        }

        if (content == null) {
            contentLayout.setVisibility(View.GONE);
        } else {
            // Type 3 highlights both title and content, type 4 only the title, and type 5 only the
            // content.
            if (m_colorType == 3 || m_colorType == 5) {
                // 把变色部分的字符串取出来
                String toMStr = content;
                SpannableString msp = new SpannableString(toMStr);
                if (mHighlightStrList != null) {
                    for (String mHighlightStr : mHighlightStrList) {
                        if (toMStr.indexOf(mHighlightStr) != -1) {
                            msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), toMStr.indexOf(mHighlightStr), toMStr.indexOf(mHighlightStr) + mHighlightStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                tv_content.setText(msp);
            } else {
                tv_content.setText(content);
            }

            // The gravity is applied only when content is non-null, because a null content hides
            // the whole block.
            if (mContentGravity != -1) {
                tv_content.setGravity(mContentGravity);
            }
        }

        // When both labels are null, only the divider is hidden. The buttons keep their layout
        // visibility, and the 49dp row sizing is not applied.
        if (rightStr == null && leftStr == null) {
            operDivider.setVisibility(View.GONE);
        } else {
            operDivider.setVisibility(View.VISIBLE);
            if (mOperWeight == -1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) operateLayout.getLayoutParams();
                layoutParams.height = DensityUtil.dip2px(context, 49);
                layoutParams.weight = 0;
                operateLayout.setLayoutParams(layoutParams);
            }

            if (rightStr == null) {
                btnOk.setVisibility(View.GONE);
            } else {
                btnOk.setVisibility(View.VISIBLE);
                btnOk.setText(rightStr);
            }

            if (leftStr == null) {
                btnCancel.setVisibility(View.GONE);
            } else {
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText(leftStr);
            }
        }

        btnOk.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogListener != null) {
                    onDialogListener.setConfirm(LogoffDialog.this);
                }
            }
        });

        btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogListener != null) {
                    onDialogListener.setcancel(LogoffDialog.this);
                }
            }
        });
    }

    /**
     * The arguments are left then right. A null label hides that button in onCreate, so call this
     * before the first show; the defaults are 取消 and 确定.
     */
    public void setOperateStr(String leftStr, String rightStr) {
        this.leftStr = leftStr;
        this.rightStr = rightStr;
    }

    /**
     * tv_content exists only after onCreate, so before the first show this does nothing. The
     * values 0 and 1 mean no extra spacing and a 1x multiplier.
     */
    public void clearContentLineSpace() {
        if (tv_content != null) {
            tv_content.setLineSpacing(0, 1);
        }
    }

    public void setTitleWeight(float titleWeight) {
        mTitleWeight = titleWeight;
    }

    public void setOperWeight(float operWeight) {
        mOperWeight = operWeight;
    }

    public void setContentGravity(int contentGravity) {
        mContentGravity = contentGravity;
    }
}
