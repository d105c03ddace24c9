/*
 * A Glide BitmapTransformation that copies the picture into a bitmap from Glide's pool and draws
 * the watermark text over it, line by line, from the lower left. Glide compares transformations
 * with equals and hashCode and keys its disk cache with updateDiskCacheKey. All three are
 * therefore built from the same settings: showWaterMark, textSize and waterMark.
 */
package com.garralin.configtasklib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that writes a watermark (comma separated lines) in the lower left corner
 * of the picture.
 */
public class GifIconTransformation extends BitmapTransformation {

    /**
     * Prefix of the cache key and hash, so they differ from other transformation classes with the
     * same settings.
     */
    private static final String ID = "com.garralin.configtasklib.util.GifIconTransformation";

    private final Context context;
    private final boolean showWaterMark;
    private final String waterMark;
    private int textSize = 12;

    public GifIconTransformation(Context context, boolean showWaterMark, String waterMark) {
        // Only the application context is kept, so the transformation holds no reference to an
        // Activity.
        this.context = context.getApplicationContext();
        this.showWaterMark = showWaterMark;
        this.waterMark = waterMark;
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (!showWaterMark || TextUtils.isEmpty(waterMark)) {
            // Without a watermark, the input bitmap is returned as is and nothing is drawn.
            return toTransform;
        }
        // getConfig can return null, and ARGB_8888 is used in that case.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, null);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        // The picture is shown scaled to the screen width, so the size follows the picture width.
        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        float ratio = screenWidth > 0 ? toTransform.getWidth() / screenWidth : 1f;
        // Example: textSize 12, scaledDensity 3, a screen 1080 px wide and a picture 2160 px wide
        // give ratio 2, so the text is 12 * 3 * 2 = 72 px. The ratio is never taken below 0.1.
        paint.setTextSize(textSize * scaled * Math.max(ratio, 0.1f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);

        String[] lines = waterMark.split(",");
        float lineHeight = paint.getFontSpacing();
        float x = lineHeight / 2;
        // The first baseline is placed so the last line ends half a line above the bottom: 3 lines
        // of 40 px on a 1000 px picture give baselines at 900, 940 and 980.
        float y = toTransform.getHeight() - lineHeight / 2 - lineHeight * (lines.length - 1);
        for (String line : lines) {
            canvas.drawText(line, x, y, paint);
            y += lineHeight;
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + showWaterMark + textSize + waterMark).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GifIconTransformation)) {
            return false;
        }
        GifIconTransformation other = (GifIconTransformation) o;
        return showWaterMark == other.showWaterMark && textSize == other.textSize
                && TextUtils.equals(waterMark, other.waterMark);
    }

    @Override
    public int hashCode() {
        return (ID + showWaterMark + textSize + waterMark).hashCode();
    }
}
