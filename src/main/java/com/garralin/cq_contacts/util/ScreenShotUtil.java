/*
 * Renders a view into a bitmap and writes bitmaps out as PNG files. getViewBitmap's result can go
 * straight into saveBitmap, which returns false for a null bitmap instead of failing.
 */
package com.garralin.cq_contacts.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 把二维码名片等界面截成图片并保存。
 */
public class ScreenShotUtil {

    /**
     * 把视图按当前大小画到一张位图上（白底）；视图还没量过大小时返回null。
     */
    public static Bitmap getViewBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bitmap is filled white first, so transparent areas of the view come out white in the
        // saved image.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 以PNG保存到path（目录不存在时先建），成功返回true。
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 does not change the output. compress's
            // success flag becomes the method's result.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
