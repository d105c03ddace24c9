/*
 * Shows or hides the on-screen keyboard through InputMethodManager, either for one EditText or for
 * an Activity's whole window.
 */
package com.garralin.core.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInputUtil {

    public static void showSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The null check skips the request when the input method service is unavailable.
        if (imm != null)
            imm.showSoftInput(editText, 0);
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hiding needs only a window token, so the EditText just supplies the token of the window
        // it is attached to.
        if (imm != null)
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * The decor view's token closes the keyboard whatever view has focus. Unlike the other two
     * methods, this one does not check imm for null.
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),
                0);
    }
}
