/*
 * Decodes, resizes and combines Android bitmaps, and turns them into PNG bytes or into the
 * com.garralin.mobile.graphics Bitmap type. Both sampled decoders follow one sequence: read only
 * the image bounds, pick a power-of-two sample size with calculateInSampleSize, decode at that
 * reduced size, then stretch to the exact requested size with createScaleBitmap. mergeBitmap_TB
 * stacks two bitmaps vertically, and combinateFrame builds a framed rectangle from a corner tile
 * and an edge tile. mergeBitmap_TB recycles both bitmaps it is given, so callers must not use them
 * afterwards.
 */
package com.garralin.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garralin.mobile.core.BinaryData;
import com.garralin.mobile.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 位图操作工具类
 */
public class BitmapUtils {

    /**
     * 将资源文件转成GW的位图对象
     * @param context
     * @param resId
     * @return
     */
    public static Bitmap resIdToGwBitmap(Context context, int resId) {
        // 创建Android位图
        android.graphics.Bitmap androidBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        // GW位图是根据压缩格式创建的位图，所以需要先将androidBitmap压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect here.
        androidBitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, baos);
        byte[] gwBitmapByte = baos.toByteArray();
        // 创建GW位图
        return Bitmap.createFromCompressed(new BinaryData(gwBitmapByte));
    }

    /**
     * 计算采样率：取2的幂，保证缩放后的宽高一半仍大于目标宽高
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;

        // Example: a 4000x3000 source with a 1000x750 target. Halves are 2000 and 1500; at size 1
        // both exceed the target, so it becomes 2; at 2 the height gives 750, not above 750, so 2
        // is returned and the decode is 2000x1500.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // 不断加倍采样率，直到宽或高的一半不再大于目标宽高
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 通过传入的bitmap，进行压缩，得到符合标准的bitmap
     */
    private static android.graphics.Bitmap createScaleBitmap(android.graphics.Bitmap src, int dstWidth, int dstHeight) {

        // The result is exactly dstWidth by dstHeight, so aspect ratio is not kept; filter false
        // skips bilinear filtering when scaling.
        android.graphics.Bitmap dst = android.graphics.Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false);
        if (src != dst) { // 如果没有缩放，那么不回收
            src.recycle(); // 释放Bitmap的native像素数组
        }
        return dst;
    }

    /**
     * 从Resources中加载图片
     *
     */
    public static android.graphics.Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
                                                         int reqWidth, int reqHeight) {
        // 加载图片之前，先获取图片的宽高并将其存储到options中，在这个过程中
        // 是不用去实际加载图片的
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置为true后，解码器不去为Bitmap分配内存，这样可以避免低内存导致的
        // 异常，并且这样仍然可以获得图片的宽高等信息
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call allocates no pixels and only fills outWidth and
        // outHeight, which calculateInSampleSize reads.
        BitmapFactory.decodeResource(res, resId, options); // 这时候options.outWidth = sourceWidth;

        // 计算采样率
        options.inSampleSize = calculateInSampleSize(
                options, reqWidth, reqHeight);

        // 利用采样率压缩Bitmap
        options.inJustDecodeBounds = false;
        android.graphics.Bitmap scaleBitmap = BitmapFactory.decodeResource(res, resId, options);
        // The sampled image is then stretched to exactly reqWidth by reqHeight, and the
        // intermediate decode is recycled if a new bitmap was made.
        return createScaleBitmap(scaleBitmap, reqWidth, reqHeight);
    }

    /**
     * 从文件中加载图片
     *
     */
    public static android.graphics.Bitmap decodeSampledBitmapFromFd(
            String pathName, int reqWidth, int reqHeight) {
        // 加载图片之前，先获取图片的宽高并将其存储到options中，在这个过程中
        // 是不用去实际加载图片的
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Same two-pass decode as the resource version, reading the image at pathName.
        BitmapFactory.decodeFile(pathName, options);
        // 计算采样率
        options.inSampleSize = calculateInSampleSize(
                options, reqWidth, reqHeight);
        // 利用采样率压缩Bitmap
        options.inJustDecodeBounds = false;
        android.graphics.Bitmap scaleBitmap = BitmapFactory.decodeFile(pathName, options);
        return createScaleBitmap(scaleBitmap, reqWidth, reqHeight);
    }


    /**
     * Returns null if either input is null or recycled. isBaseMax picks the wider or the narrower
     * width; the other image is scaled to it with its aspect ratio kept.
     */
    public static android.graphics.Bitmap mergeBitmap_TB(android.graphics.Bitmap topBitmap, android.graphics.Bitmap bottomBitmap, boolean isBaseMax) {
        if (topBitmap == null || topBitmap.isRecycled()
                || bottomBitmap == null || bottomBitmap.isRecycled()) {
            return null;
        }
        int width = 0;
        // Example: top 200x100, bottom 400x300, isBaseMax true. Width becomes 400, top is scaled
        // to 400x200, and the result is 400x500.
        if (isBaseMax) {
            width = topBitmap.getWidth() > bottomBitmap.getWidth() ? topBitmap.getWidth() : bottomBitmap.getWidth();
        } else {
            width = topBitmap.getWidth() < bottomBitmap.getWidth() ? topBitmap.getWidth() : bottomBitmap.getWidth();
        }
        // The chosen width always equals one of the two widths, so at most one image needs
        // scaling, hence the else-if.
        if (topBitmap.getWidth() != width) {
            android.graphics.Bitmap newTopBitmap = android.graphics.Bitmap.createScaledBitmap(topBitmap, width, (int) (topBitmap.getHeight() * 1.0f / topBitmap.getWidth() * width), false);
            topBitmap.recycle();
            topBitmap = newTopBitmap;
        } else if (bottomBitmap.getWidth() != width) {
            android.graphics.Bitmap newBottomBitmap = android.graphics.Bitmap.createScaledBitmap(bottomBitmap, width, (int) (bottomBitmap.getHeight() * 1.0f / bottomBitmap.getWidth() * width), false);
            bottomBitmap.recycle();
            bottomBitmap = newBottomBitmap;
        }
        // 创建一个宽为width、高为两图高度之和的位图
        int height = topBitmap.getHeight() + bottomBitmap.getHeight();
        android.graphics.Bitmap newsrcBitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newsrcBitmap);
        Rect src2 = new Rect(0, 0, topBitmap.getWidth(), topBitmap.getHeight());
        Rect src3 = new Rect(0, 0, bottomBitmap.getWidth(), bottomBitmap.getHeight());
        // dst2 places the bottom image right under the top one across the full width; the top
        // image uses its own source rect as its destination, so it is drawn at the origin
        // unscaled.
        Rect dst2 = new Rect(0, topBitmap.getHeight(), width, height);
        Paint paint = null;
        // 在 0，0坐标开始画入顶部图片
        cv.drawBitmap(topBitmap, src2, src2, paint);
        topBitmap.recycle();
        // 在顶部图片下方画入底部图片
        cv.drawBitmap(bottomBitmap, src3, dst2, paint);
        bottomBitmap.recycle();
        return newsrcBitmap;
    }


    /**
     * 合并生成新图片bitmap
     *
     * @param context         上下文
     * @param width           合成之后图片的宽
     * @param height          合成之后图片的高
     * @param pictureResID1   四角的图片资源
     * @param edgeResId       四边的图片资源
     */
    public static android.graphics.Bitmap combinateFrame(Context context, int width, int height, int pictureResID1, int edgeResId) {

        // The corner tile's width and height set the inset on every side; the result is width by
        // height with a white interior.
        android.graphics.Bitmap bmpTmp = BitmapFactory.decodeResource(context.getResources(), pictureResID1);
        int bitWidth = bmpTmp.getWidth();
        int bitHeight = bmpTmp.getHeight();

        // pictureResID1 is the corner tile, and its size sets the corner inset. edgeResId is the
        // edge tile, rotated for each side.
        android.graphics.Bitmap newBitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBitmap);

        // 创建一个画笔
        Paint paint = new Paint();
        paint.setColor(android.graphics.Color.TRANSPARENT);
        Rect src = new Rect(0, 0, width, height);
        // 相当于在画布上画了透明的「0，0，width,height」的矩形
        cv.drawRect(src, paint);

        // White fill covers only the interior between the corner insets; the border strips are
        // left for the edge tiles.
        Rect whiteRect = new Rect(bitWidth, bitHeight, width - bitWidth, height - bitHeight);
        paint.setColor(android.graphics.Color.WHITE);
        cv.drawRect(whiteRect, paint);

        android.graphics.Bitmap roundutop = BitmapFactory.decodeResource(context.getResources(), edgeResId);

        android.graphics.Bitmap roundubuttom = ImageUtil.rotateImageView(180, roundutop);
        // The edge tile turned 180 degrees runs down the right side, with rightX aligning its
        // right edge to the bitmap's right edge.
        int rightX = width - roundubuttom.getWidth();

        int curheight = roundutop.getHeight();

        // Tiles are counted with ceil so the strip between the top and bottom insets is fully
        // covered. Example: height 100, inset 10, tile height 30 gives ceil(80 / 30) = 3 tiles at
        // y 10, 40 and 70.
        int countUpDerect = (int) Math.ceil((height * 1.0 - bitHeight * 2) / curheight);

        for (int i = 0; i < countUpDerect; i++) {
            cv.drawBitmap(roundutop, (float) (0.0), (float) (curheight * (i) + bitHeight), null);
            cv.drawBitmap(roundubuttom, (float) (rightX), (float) (curheight * (i) + bitHeight), null);
        }

        android.graphics.Bitmap roundulef = ImageUtil.rotateImageView(270, roundutop);
        android.graphics.Bitmap roundurig = ImageUtil.rotateImageView(90, roundutop);
        // The 90-degree tile runs along the top at y 0 and the 270-degree tile along the bottom at
        // bottomY; bottomY and rightX also place the corners below.
        int bottomY = height - roundulef.getHeight();

        int contcurwidth = roundulef.getWidth();
        // Same ceil rule across the width, e.g. width 100, inset 10, tile width 30 gives 3 tiles.
        int countLefDerect = (int) Math.ceil((width * 1.0 - bitWidth * 2) / contcurwidth);

        for (int i = 0; i < countLefDerect; i++) {
            cv.drawBitmap(roundurig, (float) (contcurwidth * (i) + bitWidth), 0f, null);
            cv.drawBitmap(roundulef, (float) (contcurwidth * (i) + bitWidth), bottomY, null);
        }
        // Edge tiles are released once all strips are drawn.
        roundutop.recycle();
        roundubuttom.recycle();
        roundulef.recycle();
        roundurig.recycle();


        android.graphics.Bitmap roundutopleft = ImageUtil.rotateImageView(270, bmpTmp);
        android.graphics.Bitmap roundutopright = ImageUtil.rotateImageView(180, bmpTmp);
        android.graphics.Bitmap roundbuttomright = ImageUtil.rotateImageView(90, bmpTmp);

        // Corners are drawn after the edges, so they paint over any edge tile that runs past the
        // corner inset.
        cv.drawBitmap(bmpTmp, 0f, 0f, null);
        cv.drawBitmap(roundutopleft, 0f, bottomY, null);
        cv.drawBitmap(roundutopright, rightX, bottomY, null);
        cv.drawBitmap(roundbuttomright, rightX, 0f, null);

        bmpTmp.recycle();
        roundutopleft.recycle();
        roundutopright.recycle();
        roundbuttomright.recycle();

        cv.save();
        cv.restore();
        return newBitmap;
    }

    /**
     * bitmap转为byte[]
     *
     * @param bm
     * @return
     */
    public static byte[] Bitmap2Bytes(android.graphics.Bitmap bm) {
        // PNG is lossless, so the quality of 100 has no effect and the bytes keep every pixel.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
