/*
 * Shows a dialog with an optional title, left-aligned optional content, and two buttons that
 * forward clicks to a listener. The constructor stores the texts, and onCreate (run on first show)
 * finds the views and fills them, always hiding the title divider. The button setters use views
 * assigned in onCreate, so call them after the dialog has been shown. Giving either button an
 * empty label hides it along with the shared divider between the buttons.
 */
package com.garralin.cq_contacts.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralin.cq_contacts.R;

public class OnlineToOffDialog extends Dialog {

    private Context context;
    private LinearLayout ll_content;
    private TextView tv_title, tv_content, btn_left, btn_right;
    private String title;
    private CharSequence content;
    private OnOnlineToOfflineClickListener onDialogListener;

    private View operDividerView;
    private View titleDividerView;

    /**
     * The dialog does not dismiss itself on either button; the implementer must do so.
     */
    public interface OnOnlineToOfflineClickListener {
        public void onLeftButtonClick();

        public void onRightButtonClick();
    }

    /**
     * Setting a new listener replaces any earlier one; clicks are ignored while it is null.
     */
    public void setOnOnlineToOfflineClickListener(OnOnlineToOfflineClickListener brokenNetworkListener) {
        this.onDialogListener = brokenNetworkListener;
    }

    public OnlineToOffDialog(Context context, String title, String content) {
        super(context);
        // 将窗口的设置拿出来
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 没有标题
        this.context = context;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_content_wrap_top);

        tv_title = findViewById(R.id.dlg_tv_title);
        titleDividerView = findViewById(R.id.dlg_title_divider);
        ll_content = findViewById(R.id.dlg_ll_content);
        tv_content = (TextView) findViewById(R.id.dlg_tv_content);
        btn_left = (TextView) findViewById(R.id.dlg_btn_left);
        btn_right = (TextView) findViewById(R.id.dlg_btn_right);
        operDividerView = findViewById(R.id.dlg_operate_divider);

        // The title divider is hidden whether or not a title is shown.
        titleDividerView.setVisibility(View.GONE);
        tv_content.setGravity(Gravity.LEFT);

        // Both null and empty titles hide the title view.
        if (TextUtils.isEmpty(title))
            tv_title.setVisibility(View.GONE);
        else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }

        if (TextUtils.isEmpty(content))
            ll_content.setVisibility(View.GONE);
        else {
            ll_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogListener != null)
                    onDialogListener.onLeftButtonClick();
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogListener != null)
                    onDialogListener.onRightButtonClick();
            }
        });
    }

    /**
     * 设置左边按钮内容
     *
     * @param text 如果为空，则隐藏对应的选项
     */
    public void setLeftButtonText(String text) {
        // Hiding a button also hides the operate divider, and a later non-empty label does not
        // show it again. btn_left exists only after onCreate.
        if (TextUtils.isEmpty(text)) {
            btn_left.setVisibility(View.GONE);
            operDividerView.setVisibility(View.GONE);
        } else {
            btn_left.setVisibility(View.VISIBLE);
            btn_left.setText(text);
        }
    }

    /**
     * 设置右边按钮内容
     *
     * @param text 如果为空，则隐藏对应的选项
     */
    public void setRightButtonText(String text) {
        // This shares the operate divider with the left button, so an empty label on either side
        // removes the divider.
        if (TextUtils.isEmpty(text)) {
            btn_right.setVisibility(View.GONE);
            operDividerView.setVisibility(View.GONE);
        } else {
            btn_right.setVisibility(View.VISIBLE);
            btn_right.setText(text);
        }
    }

    /**
     * 设置左边按钮文字颜色
     *
     * @param color RGBA颜色
     */
    private void setLeftButtonTextColor(int color) {
        btn_left.setTextColor(color);
    }

    /**
     * 设置右边按钮文字颜色
     *
     * @param color RGBA颜色
     */
    private void setRightButtonTextColor(int color) {
        btn_right.setTextColor(color);
    }

    /**
     * 设置左边文字的样式
     */
    public void setLeftTextStyle(boolean isNormal) {
        TextPaint paint = btn_left.getPaint();
        // Passing true turns fake bold on and false turns it off; setRightTextStyle follows the
        // same rule.
        if (isNormal) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }
    }

    public void setRightTextStyle(boolean isNormal) {
        TextPaint paint = btn_right.getPaint();
        if (isNormal) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }
    }
}
