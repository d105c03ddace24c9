/*
 * Declares the native functions behind both ConfusionUtils and BinaryData, so BinaryData's
 * constructors, accessors and delete() all go through this class. Calls on an existing object pass
 * the raw pointer and the Java wrapper together.
 */
package com.garralin.mobile.utils;

public class ConfusionUtilsModuleJNI {
  public final static native boolean ConfusionUtils_encrypt(long jarg1, BinaryData jarg1_, String jarg2, long jarg3, BinaryData jarg3_);
  public final static native boolean ConfusionUtils_decrypt(long jarg1, BinaryData jarg1_, String jarg2, long jarg3, BinaryData jarg3_);
  public final static native void delete_ConfusionUtils(long jarg1);
  public final static native long new_BinaryData__SWIG_0(int jarg1);
  public final static native long new_BinaryData__SWIG_1();
  public final static native long new_BinaryData__SWIG_2(byte[] jarg1);
  public final static native long BinaryData_size(long jarg1, BinaryData jarg1_);
  public final static native byte[] BinaryData_getData(long jarg1, BinaryData jarg1_);
  public final static native void delete_BinaryData(long jarg1);
}
