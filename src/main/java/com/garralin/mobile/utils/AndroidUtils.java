/*
 * Wraps a native handle and offers static calls that hand an Android context or JVM object to
 * native code and read back application and device strings, each forwarding straight to
 * AndroidUtilsModuleJNI.
 */
package com.garralin.mobile.utils;

import android.content.Context;

public class AndroidUtils {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public AndroidUtils(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AndroidUtils obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that finalize() and an explicit call do not race. Clearing swigCMemOwn first
   * and swigCPtr last makes any second call a no-op, and a non-owning wrapper only forgets its
   * pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AndroidUtilsModuleJNI.delete_AndroidUtils(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static void attachJVM(Object context) {
    AndroidUtilsModuleJNI.AndroidUtils_attachJVM(context);
  }

  public static void setContext(Context context) {
    AndroidUtilsModuleJNI.AndroidUtils_setContext(context);
  }

  public static String getApplicationLable() {
    return AndroidUtilsModuleJNI.AndroidUtils_getApplicationLable();
  }

  public static String getDeviceType() {
    return AndroidUtilsModuleJNI.AndroidUtils_getDeviceType();
  }

  public static String getDeviceOS() {
    return AndroidUtilsModuleJNI.AndroidUtils_getDeviceOS();
  }
}
