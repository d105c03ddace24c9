/*
 * Shows a dialog with an optional content area and two text buttons. The dialog only forwards
 * button clicks to a listener; it never acts on them itself. The constructor stores the content,
 * and onCreate (run on the first show) finds the views and fills them. The public button setters
 * work on views assigned in onCreate, so call them only after the dialog has been shown.
 */
package com.garralin.cq_contacts.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralin.cq_contacts.R;

/**
 * description ：下载进度对话框
 */
public class DownloadProgressDialog extends Dialog {

    private Context context;
    private LinearLayout ll_content;
    private TextView tv_content, btn_left, btn_right;
    private String title;
    private CharSequence content;
    private OnGWDialogClickListener onDialogListener;

    /**
     * The dialog does not dismiss itself on either click; the implementer decides what each button
     * does.
     */
    public interface OnGWDialogClickListener {
        public void onLeftButtonClick();

        public void onRightButtonClick();
    }

    public void setOnGWDialogListener(OnGWDialogClickListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    /**
     * requestWindowFeature must come before any content view is set, which is why it sits here
     * rather than in onCreate.
     */
    public DownloadProgressDialog(Context context, String title, CharSequence content) {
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
        setContentView(R.layout.dlg_download_progress);
        // A transparent window background means only the drawn layout is visible, not the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ll_content = findViewById(R.id.dlg_ll_content);
        tv_content = findViewById(R.id.dlg_tv_content);
        btn_left = (TextView) findViewById(R.id.dlg_btn_left);
        btn_right = (TextView) findViewById(R.id.dlg_btn_right);

        // Both null and empty content hide the whole content container, not just the text view.
        if (TextUtils.isEmpty(content))
            ll_content.setVisibility(View.GONE);
        else {
            ll_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }

        btn_left.setOnClickListener(view -> {
            if (onDialogListener != null)
                onDialogListener.onLeftButtonClick();
        });

        btn_right.setOnClickListener(view -> {
            if (onDialogListener != null)
                onDialogListener.onRightButtonClick();
        });
    }

    /**
     * 设置左边按钮内容
     *
     * @param text 如果为空，则隐藏对应的选项
     */
    public void setLeftButtonText(String text) {
        // btn_left is assigned only in onCreate, so this must run after the dialog has been shown.
        // A null or empty text hides the button.
        if (TextUtils.isEmpty(text)) {
            btn_left.setVisibility(View.GONE);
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
        if (TextUtils.isEmpty(text)) {
            btn_right.setVisibility(View.GONE);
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
        // Passing true turns fake bold on and false turns it off; the same rule holds in
        // setRightTextStyle.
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

    public void setContextHtmlStr(String htmlStr) {
        // Before onCreate, tv_content is null and the call does nothing. Afterwards it shows the
        // content container even if it was hidden for empty content, then renders the string as
        // HTML.
        if (tv_content != null) {
            ll_content.setVisibility(View.VISIBLE);
            tv_content.setText(Html.fromHtml(htmlStr));
        }
    }
}
