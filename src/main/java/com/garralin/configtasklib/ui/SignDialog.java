/*
 * Shows a full-screen dialog where the user draws a signature on a SignView and hands the drawing
 * out as Base64 text. onCreate inflates the layout, stretches the window, looks up the views and
 * only then wires the click handlers, because those handlers use the looked-up fields. Confirming
 * reads the drawn image and previews it. If the broadcast flag is set, it sends the image in an
 * app-scoped broadcast under the "sign" extra. It then notifies the optional listener and closes.
 * Reset clears the drawing and hides the preview. Both the flag and the listener are read when the
 * button is clicked, so they can be set any time before that.
 */
package com.garralin.configtasklib.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.util.BitmapUtils;
import com.garralin.configtasklib.widget.SignView;

public class SignDialog extends Dialog {

    private SignView signView;
    private View okView, reset;
    /**
     * Optional receiver of the result; while null, confirming still previews, broadcasts if
     * enabled, and dismisses.
     */
    private OnSignFinishListener onSignFinishListener;




    public void setOnSignFinishListener(OnSignFinishListener onSignFinishListener) {
        this.onSignFinishListener = onSignFinishListener;
    }

    private ImageView imageView;
    /**
     * Intent action used for the signature broadcast, so a receiver must filter on this exact
     * string.
     */
    public static final String ACTIVITY_SIGN_ACTIION = "COM.GW.ACTIVITY_SIGN_ACTIION";

    private View titleBack;
    private TextView titleTv;
    /**
     * Defaults to false, so nothing is broadcast unless setNeedSendBroadcast(true) is called.
     */
    private boolean needSendBroadcast;

    public void setNeedSendBroadcast(boolean needSendBroadcast) {
        this.needSendBroadcast = needSendBroadcast;
    }

    public SignDialog(Context context) {
        super(context);
    }

    public SignDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SignDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_layout);
        Window window = getWindow();
        // Dialog windows wrap their content by default; this makes the signature area fill the
        // screen and must come after setContentView.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        signView = findViewById(R.id.sign_view);
        okView = findViewById(R.id.ok);
        reset = findViewById(R.id.reset);
        imageView = findViewById(R.id.img);
        titleBack  = (LinearLayout) findViewById(R.id.title_back);
        titleTv  = findViewById(R.id.title_tv);
        titleTv.setText("签名");
        bindClick();
    }

    private void bindClick() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null image skips the preview, the broadcast and the listener, and the dialog
                // is still dismissed below.
                Bitmap image = signView.getImage();
                if (image != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(image);
                    if(needSendBroadcast){
                        Intent intent=new Intent();
                        intent.setAction(ACTIVITY_SIGN_ACTIION);
                        // Setting the package limits delivery to receivers inside this same app.
                        intent.setPackage(getContext().getPackageName());
                        // Base64.DEFAULT inserts line breaks every 76 characters, so receivers
                        // must decode with a compatible flag.
                        intent.putExtra("sign", Base64.encodeToString(BitmapUtils.Bitmap2Bytes(image), Base64.DEFAULT));
                        getContext().sendBroadcast(intent);
                        dismiss();
                    }

                    // The listener gets the same encoding, computed again from the same bitmap.
                    if(onSignFinishListener!=null)
                        onSignFinishListener.onSignFinished(Base64.encodeToString(BitmapUtils.Bitmap2Bytes(image), Base64.DEFAULT));
                }
                dismiss();
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the path and hiding the preview together return the dialog to its blank
                // state before a new attempt.
                signView.clearPath();
                imageView.setVisibility(View.GONE);
            }
        });
    }
    public interface OnSignFinishListener {
        public void onSignFinished(String signBase64);
    }
}
