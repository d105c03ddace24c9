/*
 * Converts between native bitmaps, exposed as graphics Bitmap, and sources such as assets, files
 * and Android bitmaps, using static JNI calls. Instances only hold a handle and its ownership
 * flag.
 */
package com.garralin.mobile.utils;

import com.garralin.mobile.graphics.Bitmap;

/**
 * Utils for loading Bitmap data.
 */
public class BitmapUtils {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public BitmapUtils(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BitmapUtils obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BitmapUtilsModuleJNI.delete_BitmapUtils(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each loader turns a zero native pointer into null. A non-zero pointer becomes a Bitmap marked
   * as owning the native bitmap.
   */
  public static Bitmap loadBitmapFromAssets(String name) {
    long cPtr = BitmapUtilsModuleJNI.BitmapUtils_loadBitmapFromAssets(name);
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

   public static Bitmap loadBitmapFromFile(String filePath) {
    long cPtr = BitmapUtilsModuleJNI.BitmapUtils_loadBitmapFromFile(filePath);
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

   public static Bitmap createBitmapFromAndroidBitmap(android.graphics.Bitmap bitmap) {
    long cPtr = BitmapUtilsModuleJNI.BitmapUtils_createBitmapFromAndroidBitmap(bitmap);
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

   /**
    * Unlike the loaders, this returns the Android bitmap from native code as is, without a
    * null-on-zero wrapper step. Both the pointer and the Bitmap wrapper are passed.
    */
   public static android.graphics.Bitmap createAndroidBitmapFromBitmap( Bitmap bitmap) {
    return BitmapUtilsModuleJNI.BitmapUtils_createAndroidBitmapFromBitmap(Bitmap.getCPtr(bitmap), bitmap);
  }

}
