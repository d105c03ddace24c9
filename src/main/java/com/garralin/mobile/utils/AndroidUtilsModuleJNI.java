/*
 * Declares the native entry points behind AndroidUtils. Each is static and is bound at run time to
 * native code under the matching JNI name.
 */
package com.garralin.mobile.utils;

import android.content.Context;

public class AndroidUtilsModuleJNI {
  public final static native void delete_AndroidUtils(long jarg1);
  public final static native void AndroidUtils_attachJVM(Object jarg1);
  public final static native void AndroidUtils_setContext(Context jarg1);
  public final static native String AndroidUtils_getApplicationLable();
  public final static native String AndroidUtils_getDeviceType();
  public final static native String AndroidUtils_getDeviceOS();
}
