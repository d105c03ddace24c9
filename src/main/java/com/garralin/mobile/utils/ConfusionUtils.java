/*
 * Exposes static encrypt and decrypt calls that pass an input BinaryData, a key string and an
 * output BinaryData to native code, which reports success as a boolean.
 */
package com.garralin.mobile.utils;

/**
 * Encrypts and decrypts binary data with a key.
 */
public class ConfusionUtils {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ConfusionUtils(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConfusionUtils obj) {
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
        ConfusionUtilsModuleJNI.delete_ConfusionUtils(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

   /**
    * Both buffers travel as pointers from BinaryData.getCPtr, so a null buffer becomes pointer 0.
    * The method returns only a boolean, so any produced bytes must arrive through outputData.
    */
   public static boolean encrypt(BinaryData inputData, String key, BinaryData outputData) {
    return ConfusionUtilsModuleJNI.ConfusionUtils_encrypt(BinaryData.getCPtr(inputData), inputData, key, BinaryData.getCPtr(outputData), outputData);
  }

   public static boolean decrypt(BinaryData inputData, String key, BinaryData outputData) {
    return ConfusionUtilsModuleJNI.ConfusionUtils_decrypt(BinaryData.getCPtr(inputData), inputData, key, BinaryData.getCPtr(outputData), outputData);
  }

}
