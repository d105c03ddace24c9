/*
 * A two-button message dialog with an optional content area. The constructor only stores the title
 * and content. The layout and its views are bound in onCreate, which runs when the dialog is first
 * shown. Button clicks are forwarded to an OnGWDialogClickListener read at click time. The button
 * text and style setters use fields that are only set in onCreate, so they need the dialog to have
 * been shown first.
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

public class SendMsgTipsDialog extends Dialog {
    private TextView tv_content;
    private TextView btn_left;
    private TextView btn_right;
    private LinearLayout ll_content;
    private Context context;
    private String title;
    private CharSequence content;

    /**
     * Can be set before or after showing, because the click lambdas look up the field each time.
     */
    public void setOnGWDialogListener(OnGWDialogClickListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    private OnGWDialogClickListener onDialogListener;

    public SendMsgTipsDialog(Context context, String title, CharSequence content) {
        super(context);
        // Window features must be requested before any content is set, so this happens here ahead
        // of setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.context = context;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_send_msg_tips);
        // A transparent window background lets only the layout's own drawn shape appear, without
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ll_content = findViewById(R.id.dlg_ll_content);
        tv_content = findViewById(R.id.dlg_tv_content);
        btn_left = findViewById(R.id.dlg_btn_left);
        btn_right = findViewById(R.id.dlg_btn_right);

        // Null or empty content hides the whole content container rather than showing a blank text
        // view.
        if (TextUtils.isEmpty(content)) {
            ll_content.setVisibility(View.GONE);
        } else {
            ll_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }

        btn_left.setOnClickListener(view -> {
            if (onDialogListener != null) {
                onDialogListener.onLeftButtonClick();
            }
        });

        btn_right.setOnClickListener(view -> {
            if (onDialogListener != null) {
                onDialogListener.onRightButtonClick();
            }
        });
    }

    /**
     * A null or empty label removes the button from the layout entirely (GONE), so the other
     * button can take its space.
     */
    public void setLeftButtonText(String str) {
        if (TextUtils.isEmpty(str)) {
            btn_left.setVisibility(View.GONE);
        } else {
            btn_left.setVisibility(View.VISIBLE);
            btn_left.setText(str);
        }
    }

    public void setRightButtonText(String str) {
        if (TextUtils.isEmpty(str)) {
            btn_right.setVisibility(View.GONE);
        } else {
            btn_right.setVisibility(View.VISIBLE);
            btn_right.setText(str);
        }
    }

    private void setLeftButtonTextColor(int color) {
        btn_left.setTextColor(color);
    }

    private void setRightButtonTextColor(int color) {
        btn_right.setTextColor(color);
    }

    /**
     * 左侧按钮文字是否为粗体
     *
     * @param isBold
     */
    public void setLeftTextStyle(boolean isBold) {
        // Fake bold is applied to the button's paint, so it changes only how this TextView draws
        // its text.
        TextPaint paint = btn_left.getPaint();
        if (isBold) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }
    }

    /**
     * 右侧按钮文字是否为粗体
     *
     * @param isBold
     */
    public void setRightTextStyle(boolean isBold) {
        TextPaint paint = btn_right.getPaint();
        if (isBold) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }
    }

    /**
     * Before onCreate, tv_content is null and the call does nothing. Afterwards it replaces the
     * content and shows the container, even if the constructor content was empty.
     */
    public void setContextHtmlStr(String htmlStr) {
        if (tv_content != null) {
            ll_content.setVisibility(View.VISIBLE);
            tv_content.setText(Html.fromHtml(htmlStr));
        }
    }

    /**
     * Left and right refer to the dlg_btn_left and dlg_btn_right views.
     */
    public interface OnGWDialogClickListener {
        void onLeftButtonClick();

        void onRightButtonClick();
    }
}
