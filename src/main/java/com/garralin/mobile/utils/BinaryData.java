/*
 * Holds a native byte buffer. The constructors create it natively from a size, from nothing or
 * from a Java byte array, and size() and getData() read it back through ConfusionUtilsModuleJNI,
 * which delete() also calls. ConfusionUtils passes these wrappers' pointers to its encrypt and
 * decrypt calls.
 */
package com.garralin.mobile.utils;

/**
 * Binary data container.
 */
public class BinaryData {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public BinaryData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BinaryData obj) {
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
        ConfusionUtilsModuleJNI.delete_BinaryData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality compares native pointers, and hashCode keeps the low 32 bits of that same pointer, so
   * equal objects always share a hash.
   */
  public boolean equals(java.lang.Object obj) {
    boolean equal = false;
    if (obj instanceof BinaryData)
      equal = (((BinaryData)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  public int hashCode() {
    return (int)this.swigCPtr;
  }


   public BinaryData(int size) {
    this(ConfusionUtilsModuleJNI.new_BinaryData__SWIG_0(size), true);
  }

   public BinaryData() {
    this(ConfusionUtilsModuleJNI.new_BinaryData__SWIG_1(), true);
  }

   public BinaryData(byte [] bytes) {
    this(ConfusionUtilsModuleJNI.new_BinaryData__SWIG_2(bytes), true);
  }

   public long size() {
    return ConfusionUtilsModuleJNI.BinaryData_size(swigCPtr, this);
  }

   public byte [] getData() {
    return ConfusionUtilsModuleJNI.BinaryData_getData(swigCPtr, this);
  }

}
