/*
 * Builds its whole view in code. A vertical column holds a WebView above a row of two equally wide
 * text buttons. The dialog content spans the full width and 70% of the screen height. setWeb
 * stores the listener and loads the URL. The left button reports onRefuse and the right one onOk;
 * neither click handler dismisses the dialog itself.
 */
package com.garralin.landprotect_cq.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 显示网页内容（如隐私声明）的对话框，底部"不同意"/"同意"两个按钮
 */
public class WebViewDialog extends Dialog {
    private final WebView webView;
    private OnActionListener listener;

    public WebViewDialog(Context context) {
        super(context);
        // Converts 12 dp to pixels, for example 36 px at density 3.0, and uses it as the padding
        // on every side of both buttons.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        webView = new WebView(context);
        // A height of 0 with weight 1 makes the WebView take whatever height the button row
        // leaves.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(context);
        // Width 0 with weight 1 on both buttons splits the row evenly between them.
        buttons.addView(button(context, "不同意", pad, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before setWeb, while listener is still null, does nothing.
                if (listener != null) listener.onRefuse();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button(context, "同意", pad, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onOk();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // For example, on a screen 2400 px tall the content is 1680 px high.
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.7)));
    }

    private static TextView button(Context context, String text, int pad, View.OnClickListener l) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(l);
        return tv;
    }

    /**
     * The listener is replaced on every call, so only the latest caller hears the buttons.
     */
    public void setWeb(String url, OnActionListener listener) {
        this.listener = listener;
        webView.loadUrl(url);
    }

    public interface OnActionListener {
        void onOk();

        void onRefuse();
    }
}
