/*
 * Title-less dialog with three image buttons whose layout is inflated on first show. The first two
 * dismiss the dialog and then report choice code 1 or 2 to the listener; the close button only
 * dismisses.
 */
package com.garralin.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.garralin.core.R;

public class GuideDialog extends Dialog {
    private Context context;

    private OnChoiceMapDialogListener onChoiceMapDialogListener;

    /**
     * Must be set before either choice button is tapped, because the handlers call it without a
     * null check.
     */
    public void setOnChoiceMapDialogListener(OnChoiceMapDialogListener l){
        onChoiceMapDialogListener = l;
    }
    public GuideDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_guide);

        ImageView btnBaidu = findViewById(R.id.iv_baidu);
        ImageView btnGaode = findViewById(R.id.iv_gaode);
        ImageView btnClose = findViewById(R.id.iv_close);

        btnBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so the listener runs with the dialog already
                // closed; code 1 identifies the first button.
                dismiss();
                onChoiceMapDialogListener.choiceMap(1);
            }
        });

        btnGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Code 2 identifies the second button.
                onChoiceMapDialogListener.choiceMap(2);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnChoiceMapDialogListener{
        void choiceMap(int type);
    }
}
