package com.garralin.cloudlib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes the result pictures stored as blobs in the cloud result databases.
 */
public class ImageUtil {

    /** Null for empty or undecodable bytes. */
    public static Bitmap decodeByteArray(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
