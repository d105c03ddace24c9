/*
 * A Glide transformation that crops bitmaps to circles through TransformationUtils.circleCrop.
 * Every instance writes the same ID bytes into the disk cache key and counts as equal with the
 * same hash code, so Glide treats all instances as one transformation for caching.
 */
package com.garralin.cq_contacts.view;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 头像裁成圆形。
 */
public class GlideCircleTransform extends BitmapTransformation {
    private static final byte[] ID = "com.garralin.cq_contacts.view.GlideCircleTransform".getBytes();

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return GlideCircleTransform.class.hashCode();
    }
}
