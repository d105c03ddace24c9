/*
 * A dialog showing a title, a percentage with a bar, and a transfer speed derived from successive
 * progress calls. The two-argument uploadProgress remembers the amount reported last time in
 * downed. onStart resets downed to zero each time the dialog is shown, so speed is measured
 * between consecutive calls within one showing.
 */
package com.garralin.configtasklib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.garralin.configtasklib.R;

public class LineProgressDialog extends Dialog {
    private TextView title;
    private TextView precent;
    private TextView speed;
    private BarPercentView percentview;
    private double downed = 0;//上次更新时已读取的量
    private String titleText;

    public LineProgressDialog(Context context) {
        super(context);
    }

    public LineProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LineProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.line_progress_dialog_layout);
        // These stay null until the dialog is first shown, so setters called earlier are silently
        // ignored, except the title, which is kept and applied here.
        title = findViewById(R.id.title);
        if (titleText != null) {
            title.setText(titleText);
        }
        speed = findViewById(R.id.speed);
        precent = findViewById(R.id.precent);
        percentview = findViewById(R.id.percentview);
    }

    @Override
    protected void onStart() {
        super.onStart();
        downed = 0;
    }

    /**
     * Overloads, rather than overrides, Dialog.setTitle(CharSequence): a String argument lands
     * here and writes the layout's title view, not the window title.
     */
    public void setTitle(String msg) {
        titleText = msg;
        if (title != null) {
            title.setText(msg);
        }
    }

    public void uploadProgress(int value) {
        if (precent != null) {
            precent.setText(value + "%");
        }
        if (percentview != null) {
            percentview.setPercentage(value);
        }
    }

    public void setSpeed(int peed) {
        if (speed != null) {
            // Units use integer division that truncates: 1536 shows as 1K/S and 3,000,000 as 2M/S.
            if (peed < 1024) {
                speed.setText(peed + "B/S");
            } else if (peed >= 1024 && peed < 1024 * 1024) {
                speed.setText(peed / 1024 + "K/S");
            } else {
                speed.setText(peed / (1024 * 1024) + "M/S");
            }
        }
    }

    /**
     * @param already 读取到多少
     * @param value   百分比
     */
    public void uploadProgress(double already, int value) {
        if (precent != null) {
            precent.setText(value + "%");
        }
        if (percentview != null) {
            percentview.setPercentage(value);
        }
        double current_down = already - downed;
        // The delta since the last call is multiplied by five, so the figure is per second when
        // updates arrive five times a second: going from 10240 to 20480 gives 51200, shown as
        // 50K/S.
        int speed_s = (int) (current_down * 5);
        setSpeed(speed_s);
        downed = already;
    }
}
