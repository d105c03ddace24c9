package com.garralin.cq_contacts.gallery.record;

import android.app.ProgressDialog;

/**
 * Dialogs of the chat's file viewer.
 */
public class DialogManager {

    /** Gives a progress dialog its style (ProgressDialog.STYLE_SPINNER or STYLE_HORIZONTAL). */
    public static void SetProgressDialog(ProgressDialog dialog, int style) {
        dialog.setProgressStyle(style);
    }
}
