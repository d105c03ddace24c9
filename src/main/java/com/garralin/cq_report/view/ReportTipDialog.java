/*
 * A plain dialog with a close text view and an OK text view that forwards each tap to an optional
 * ClickListener. Neither tap dismisses the dialog by itself; the listener has to call dismiss if
 * the dialog should close.
 */
package com.garralin.cq_report.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garralin.cq_report.R;

public class ReportTipDialog extends Dialog {

    private ClickListener clickListener;

    public ReportTipDialog(Context context) {
        super(context);
    }

    public ReportTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ReportTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so the click handlers are attached here and
        // read clickListener at tap time rather than capturing it.
        setContentView(R.layout.dlg_tips_for_report);
        TextView tvClose = findViewById(R.id.dlg_report_tip_close);
        TextView tvOK = findViewById(R.id.dlg_report_tip_ok);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onCancleClick();
            }
        });
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onOkClick();
            }
        });
    }

    /**
     * Can be set before or after the dialog is shown, because it is read on each click; while it
     * is null, taps do nothing.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * onOkClick fires for the OK view and onCancleClick for the close view.
     */
    public interface ClickListener {
        void onOkClick();

        void onCancleClick();
    }

}
