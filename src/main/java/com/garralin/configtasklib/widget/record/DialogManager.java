/*
 * Builds in code, and shows on demand, a dialog that the user cannot cancel, with a seven-step
 * horizontal level bar above a tip line. ensureDialog creates the views once per instance.
 * recording, wantToCancel and updateVoiceLevel touch the views only while the dialog is showing,
 * while showRecordingDialog and tooShort build and show it themselves. One instance is kept per
 * context.
 */
package com.garralin.configtasklib.widget.record;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The recording dialog shown while the record button is held: a voice-level bar and a tip line.
 */
public class DialogManager {

    private static DialogManager mInstance;

    private Context mContext;
    private Dialog mDialog;
    private ProgressBar mVoiceLevel;
    private TextView mTipsTxt;

    private DialogManager(Context context) {
        mContext = context;
    }

    public static synchronized DialogManager getInstance(Context context) {
        // A different context replaces the instance, so a dialog built for an earlier context is
        // not reused.
        if (mInstance == null || mInstance.mContext != context) {
            mInstance = new DialogManager(context);
        }
        return mInstance;
    }

    private void ensureDialog() {
        if (mDialog != null) {
            return;
        }
        // pad is 16 dp in pixels, e.g. 32 px at density 2; the bar is pad*8 wide and the corner
        // radius is pad/2.
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC333333);
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);

        mVoiceLevel = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        // Levels 1 to 7 fill the bar step by step; ProgressBar clamps values outside 0 to 7.
        mVoiceLevel.setMax(7);
        layout.addView(mVoiceLevel, new LinearLayout.LayoutParams(pad * 8, LinearLayout.LayoutParams.WRAP_CONTENT));

        mTipsTxt = new TextView(mContext);
        mTipsTxt.setTextColor(Color.WHITE);
        mTipsTxt.setGravity(Gravity.CENTER);
        mTipsTxt.setPadding(0, pad / 2, 0, 0);
        layout.addView(mTipsTxt);

        mDialog = new Dialog(mContext);
        mDialog.setContentView(layout);
        // The back key and outside taps don't close it; only dimissDialog hides it.
        mDialog.setCancelable(false);
    }

    public void showRecordingDialog() {
        ensureDialog();
        // Each new recording starts at the lowest level with the default tip.
        mVoiceLevel.setProgress(1);
        mTipsTxt.setText("手指上滑，取消录音");
        mDialog.show();
    }

    public void recording() {
        if (mDialog != null && mDialog.isShowing()) {
            mTipsTxt.setText("手指上滑，取消录音");
        }
    }

    public void wantToCancel() {
        if (mDialog != null && mDialog.isShowing()) {
            mTipsTxt.setText("松开手指，取消录音");
        }
    }

    /**
     * Unlike the other tip setters it builds and shows the dialog if needed, so this tip appears
     * even when no recording dialog was up.
     */
    public void tooShort() {
        ensureDialog();
        mTipsTxt.setText("录音时间过短");
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dimissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Ignored while the dialog is hidden, so level updates after dismissal do nothing.
     */
    public void updateVoiceLevel(int level) {
        if (mDialog != null && mDialog.isShowing()) {
            mVoiceLevel.setProgress(level);
        }
    }

    /**
     * Builds the dialog if needed but does not show it.
     */
    public TextView getTipsTxt() {
        ensureDialog();
        return mTipsTxt;
    }
}
