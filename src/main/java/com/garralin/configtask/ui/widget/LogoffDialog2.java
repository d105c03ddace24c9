/*
 * A dialog with an optional title, content and two buttons, configured through setters and built
 * once in onCreate. All setters except clearContentLineSpace must run before the first show,
 * because onCreate reads the fields only then. The colour type picks a title colour or keyword
 * highlighting in the title and/or content. A weight of -1 gives the title or button row a fixed
 * 49dp height. Button clicks only call OnDialogListener with the dialog itself, and setWidth/setWH
 * size the window as a fraction of the display.
 */
package com.garralin.configtask.ui.widget;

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

import com.garralin.configtask.R;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class LogoffDialog2 extends Dialog {

    /**
     * Must be an Activity for setWidth and setWH, which cast it to read the display.
     */
    private Context context;
    private String content;
    private String title;
    /**
     * Default button labels; setOperateStr can replace them, and null hides that button.
     */
    private String rightStr = "确定";
    private String leftStr = "取消";
    private OnDialogListener onDialogListener;
    // 关键字红色显示
    private List<String> mHighlightStrList = null;
    // 标题和内容的颜色类型
    private int m_colorType;
    // 内容文本，用于清除行间距
    private TextView tv_content;


    /**
     * Only -1 changes the layout; the default 0 keeps the layout file's sizing.
     */
    private float mTitleWeight = 0.0f;
    private float mOperWeight = 0.0f;

    // 内容对齐方式，-1 表示不设置
    private int mContentGravity = -1;

    /**
     * 彩色的dialog2
     *
     * @param context
     * @param content
     * @param title
     * @param colorType RED                 标题显红色
     *                  BLACK               标题显示黑色 默认
     *                  Title_Part_RED      标题关键字显红色
     *                  Part_RED            标题和内容关键字均显红色
     *                  Content_Part_RED    内容关键字显红色，标题标准
     *                  GREEN               标题显蓝色
     */
    public LogoffDialog2(Context context, String content, String title, int colorType) {
        super(context);
        // Called in the constructor so it comes before setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        this.content = content;
        this.title = title;
        m_colorType = colorType;
    }


    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public void setWidth(Double wid) {
        Window dialogWindow = getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is a fraction of the display: 0.8 on a 1080 px display gives 864 px.
        lp.width = (int) (d.getWidth() * wid); // 设置窗口宽度
        dialogWindow.setAttributes(lp);
    }

    public void setWH(Double wid, Double hei) {
        Window dialogWindow = getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // On a pad both fractions are scaled by 0.6: wid 0.8 on a 2000 px wide display gives 960
        // px.
        if (PhoneUtil.isPad(context)) {
            lp.height = (int) (d.getHeight() * hei * 0.6); // 设置窗口高度
            lp.width = (int) (d.getWidth() * wid * 0.6); // 设置窗口宽度
        } else {
            lp.height = (int) (d.getHeight() * hei); // 设置窗口高度
            lp.width = (int) (d.getWidth() * wid); // 设置窗口宽度
        }

        dialogWindow.setAttributes(lp);
    }

    /**
     * 高亮内容关键字
     *
     * @param key 要显示的关键字集合
     */
    public void setHighlightStr(List<String> key) {
        // The list is stored as given, so changes to it before onCreate still affect the
        // highlighting.
        mHighlightStrList = key;
    }

    /**
     * 高亮内容关键字
     *
     * @param key 要显示的关键字
     */
    public void setHighlightStr(String key) {
        // A null or empty key keeps the earlier list; any other key replaces it with a one-element
        // list.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        mHighlightStrList = new ArrayList<>();
        mHighlightStrList.add(key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every field is applied only here, when the dialog is first created.
        setContentView(R.layout.dlg_logoff2);

        View operate = findViewById(R.id.dlg_logoff_operate);

        TextView btn_ok = findViewById(R.id.dlg_logoff_btn_ok);
        TextView btn_cancel = findViewById(R.id.dlg_logoff_btn_cancel);
        View operate_divider = findViewById(R.id.dlg_logoff_operate_divider);

        TextView tv_title = findViewById(R.id.tv_title);
        View title_divider = findViewById(R.id.title_divider);

        tv_content = findViewById(R.id.tv_content);
        LinearLayout ll_content = findViewById(R.id.ll_content);


        // Only null hides the title and its divider; an empty string still shows them.
        if (title == null) {
            tv_title.setVisibility(View.GONE);
            title_divider.setVisibility(View.GONE);
        } else {
            //标题区
            tv_title.setVisibility(View.VISIBLE);
            title_divider.setVisibility(View.VISIBLE);
            switch (m_colorType) {

                case DialogColorType.RED:
                    tv_title.setTextColor(Color.parseColor("#FF6A4D"));
                    tv_title.setText(title);
                    break;
                case DialogColorType.Title_Part_RED:
                case DialogColorType.Part_RED:
                    // indexOf marks only the first occurrence of each keyword. For example, key
                    // "ab" in title "abab" colours characters 0 to 2 only, and keywords not found
                    // are skipped.
                    SpannableString ssb = new SpannableString(title);
                    // With no keywords the title stays plain, and no colour is set, so the
                    // layout's colour applies.
                    if (null == mHighlightStrList) {

                    } else {
                        for (String str : mHighlightStrList) {
                            if (title.indexOf(str) != -1) {
                                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)),
                                        title.indexOf(str), title.indexOf(str) + str.length(),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                    tv_title.setText(ssb);
                    break;
                case DialogColorType.GREEN:
                    tv_title.setTextColor(Color.parseColor("#ff2f86fa"));
                    tv_title.setText(title);
                    break;
                // Also handles BLACK and any unknown colour type.
                default:
                    tv_title.setTextColor(Color.parseColor("#ff222222"));
                    tv_title.setText(title);
                    break;
            }
            // -1 switches the title from weighted height to a fixed 49dp with weight 0.
            if (mTitleWeight == -1) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
                params.height = DensityUtil.dip2px(context, 49);
                params.weight = 0;
                tv_title.setLayoutParams(params);
            }
        }

        // Null content hides the whole content container; empty content still shows it.
        if (content == null) {
            ll_content.setVisibility(View.GONE);
        } else {
            // 内容区
            if (m_colorType == DialogColorType.Part_RED || m_colorType == DialogColorType.Content_Part_RED) {
                SpannableString ssb = new SpannableString(content);
                if (null == mHighlightStrList) {

                } else {
                    for (String str : mHighlightStrList) {
                        if (content.indexOf(str) != -1) {
                            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)),
                                    content.indexOf(str), content.indexOf(str) + str.length(),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                tv_content.setText(ssb);
            } else {
                tv_content.setText(content);
            }

            // -1 leaves the gravity from the layout file.
            if(mContentGravity != -1){
                tv_content.setGravity(mContentGravity);
            }

        }

        // When both labels are null only the divider is hidden, and the buttons keep their layout
        // visibility. Each button is hidden or labelled only in the else branch.
        if (rightStr == null && leftStr == null) {
            operate_divider.setVisibility(View.GONE);
        } else {
            operate_divider.setVisibility(View.VISIBLE);
            // Same fixed 49dp rule as the title, applied to the whole button row.
            if (mOperWeight == -1) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) operate.getLayoutParams();
                params.height = DensityUtil.dip2px(context, 49);
                params.weight = 0;
                operate.setLayoutParams(params);
            }
            if (rightStr == null) {
                btn_ok.setVisibility(View.GONE);
            } else {
                btn_ok.setVisibility(View.VISIBLE);
                btn_ok.setText(rightStr);
            }

            if (leftStr == null) {
                btn_cancel.setVisibility(View.GONE);
            } else {
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setText(leftStr);
            }
        }
        // Clicks never dismiss the dialog; the listener receives the dialog and must close it, and
        // with no listener clicks do nothing.
        btn_ok.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (onDialogListener != null)
                    onDialogListener.setConfirm(LogoffDialog2.this);
            }
        });
        // 当用户点击取消按钮时
        btn_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (onDialogListener != null)
                    onDialogListener.setcancel(LogoffDialog2.this);
            }
        });

    }

    /**
     * The left label goes on the cancel button and the right label on the confirm button.
     */
    public void setOperateStr(String leftStr, String rightStr) {
        this.leftStr = leftStr;
        this.rightStr = rightStr;
    }

    public void clearContentLineSpace() {
        if (tv_content != null) {
            // Extra spacing 0 and multiplier 1 remove any added line spacing; this takes effect
            // only after onCreate has set tv_content.
            tv_content.setLineSpacing(0, 1);
        }
    }

    /**
     * 设置内容起始位置
     * @param mContentGravity  起始位 参照 [Gravity]
     *                          左：Gravity.LEFT
     *                          居中：Gravity.CENTER
     *                          右：Gravity.RIGHT
     */
    public void setContentGravity(int mContentGravity) {
        this.mContentGravity = mContentGravity;
    }

    /**
     * 设置标题占比
     *
     * @param weight 传 -1 时标题使用固定高度
     */
    public void setTitleWeight(float weight) {
        mTitleWeight = weight;
    }

    /**
     * 设置操作区占比
     *
     * @param weight 传 -1 时操作区使用固定高度
     */
    public void setOperWeight(float weight) {
        mOperWeight = weight;
    }


    /**
     * Both callbacks receive the dialog so the listener can dismiss it or read its state.
     */
    public interface OnDialogListener {
        void setConfirm(LogoffDialog2 logoffDialog2);

        void setcancel(LogoffDialog2 logoffDialog2);
    }

}
