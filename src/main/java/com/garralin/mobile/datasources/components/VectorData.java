/*
 * Wraps a native result holding vector elements, such as the value returned by
 * VectorDataSource.loadElements. Instances adopt an existing pointer or create an owned native
 * object from a VectorElementVector. Equality uses the native address, and delete frees the object
 * once.
 */
package com.garralin.mobile.datasources.components;

import com.garralin.mobile.vectorelements.VectorElementVector;

public class VectorData {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public VectorData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete(); 
  }
 
  public synchronized void delete() {
    if (swigCPtr != 0) {

      if (swigCMemOwn) {
        swigCMemOwn = false;
        VectorDataModuleJNI.delete_VectorData(swigCPtr);
      }

      swigCPtr = 0;

    }

  }

  /**
   * Wrappers are equal when they share a native address, including the address 0 that delete
   * leaves behind.
   */
  public boolean equals(Object obj) {
    return((obj instanceof VectorData) && (((VectorData) obj).swigCPtr == swigCPtr));
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
  /**
   * A null elements argument is sent as pointer 0.
   */
  public  VectorData(VectorElementVector elements) {
    this(VectorDataModuleJNI.new_VectorData(VectorElementVector.getCPtr(elements), elements), true); 
  }
  /**
   * Wraps whatever pointer native code returns, with ownership set, and never maps 0 to null, so
   * this method never returns null.
   */
  public VectorElementVector getElements() { 
  return new VectorElementVector(VectorDataModuleJNI.VectorData_getElements(swigCPtr, this), true); 
  }

}
