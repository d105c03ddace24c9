/*
 * Shows toasts at the default spot or centred, and each call builds and shows a new Toast. Both
 * centred variants go through showInCenter.
 */
package com.garralin.core.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * durationMs of 3500 or more shows the long toast, less the short one.
     */
    public static void showMsg(Context context, String msg, long durationMs) {
        // A toast has only two lengths, so the milliseconds are snapped to one of them: 2000 gives
        // LENGTH_SHORT and 5000 gives LENGTH_LONG.
        Toast.makeText(context, msg, durationMs >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showMsgLongTime(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showMsgInCenterLong(Context context, String msg) {
        showInCenter(context, msg, Toast.LENGTH_LONG);
    }

    public static void showMsgInCenterShort(Context context, String msg) {
        showInCenter(context, msg, Toast.LENGTH_SHORT);
    }

    private static void showInCenter(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context, msg, duration);
        // Gravity is set before show(), and the zero x and y offsets keep the toast at the exact
        // centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
