package garralin.tdtlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtil {

    /**
     * Hides the soft keyboard of the activity's window, whichever view has focus. A context that
     * is not an activity has no window: nothing happens.
     */
    public static void hideSoftInptAlways(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
