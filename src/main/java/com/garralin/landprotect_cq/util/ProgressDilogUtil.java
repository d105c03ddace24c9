/*
 * Builds a ProgressDialog that neither an outside tap nor the back key can dismiss. Callers still
 * set its text and show it.
 */
package com.garralin.landprotect_cq.util;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDilogUtil {

    public static ProgressDialog getProgressDialog(Context mContext) {
        ProgressDialog pDialog = new ProgressDialog(mContext);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        return pDialog;
    }
}
