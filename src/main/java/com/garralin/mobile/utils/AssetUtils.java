/*
 * Gives static access to native asset handling: setAssetManagerPointer passes an Android
 * AssetManager to native code, and loadAsset fetches a named asset and wraps it as core
 * BinaryData.
 */
package com.garralin.mobile.utils;

import android.content.res.AssetManager;

/**
 * Asset loading related functionality.
 */
public class AssetUtils {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public AssetUtils(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AssetUtils obj) {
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
        AssetUtilsModuleJNI.delete_AssetUtils(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static void setAssetManagerPointer(AssetManager assetMgr) {
    AssetUtilsModuleJNI.AssetUtils_setAssetManagerPointer(assetMgr);
  }

   /**
    * A zero pointer yields null instead of an empty wrapper, so callers must check the result
    * before use.
    */
   public static com.garralin.mobile.core.BinaryData loadAsset(String name) {
    long cPtr = AssetUtilsModuleJNI.AssetUtils_loadAsset(name);
    return (cPtr == 0) ? null : new com.garralin.mobile.core.BinaryData(cPtr, true);
  }

}
