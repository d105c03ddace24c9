/*
 * Both methods do nothing for a null context and show the toast through the application context,
 * so it can outlive the calling screen.
 */
package com.garralin.cloudlib.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts, and long ones in the middle of the screen.
 */
public class ToastUtil {

    public static void showMsg(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMsgInCenterLong(Context context, String msg) {
        if (context != null) {
            Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
