package com.garralin.cloudlib.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Album frame bitmaps of the cloud result pictures; the drawing is core's BitmapUtils.
 */
public class BitmapUtils {

    public static Bitmap combinateFrame(Context context, int width, int height, int pictureResID1, int edgeResId) {
        return com.garralin.core.util.BitmapUtils.combinateFrame(context, width, height, pictureResID1, edgeResId);
    }
}
