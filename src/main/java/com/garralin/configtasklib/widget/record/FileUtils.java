package com.garralin.configtasklib.widget.record;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Folder that voice recordings are written to.
 */
public class FileUtils {

    private static String snapPath;

    public static void setSnap_Path(String path) {
        snapPath = path;
    }

    /**
     * The folder set with setSnap_Path, else the app's files folder plus Constant.FilePath.RECORD_PATH.
     */
    public static String getSnap_Path(Context context) {
        if (!TextUtils.isEmpty(snapPath)) {
            return snapPath;
        }
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, Constant.FilePath.RECORD_PATH).getAbsolutePath();
    }
}
