/*
 * Wraps a native cluster element builder whose buildClusterElement turns a position and a list of
 * elements into one vector element. Objects made through the no-argument constructor are connected
 * to the native object as a director, so native calls can reach Java overrides. Ownership can move
 * between Java and native code through swigReleaseOwnership and swigTakeOwnership. delete() frees
 * the native object only while Java owns it.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.utils.Log;
import com.garralin.mobile.vectorelements.VectorElement;
import com.garralin.mobile.vectorelements.VectorElementVector;

import java.lang.reflect.Constructor;

public class ClusterElementBuilder {
  private long swigCPtr;
  /**
   * True while this wrapper must free the native object; protected so subclasses and the director
   * hooks can change it.
   */
  protected boolean swigCMemOwn;
  
  public ClusterElementBuilder(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ClusterElementBuilder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ClusterElementBuilderModuleJNI.delete_ClusterElementBuilder(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void swigDirectorDisconnect() {
    // Ownership is dropped first, so disconnecting only clears the address and never frees the
    // native object.
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Both the local flag and the native side are updated, so freeing becomes the native side's
    // job.
    ClusterElementBuilderModuleJNI.ClusterElementBuilder_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ClusterElementBuilderModuleJNI.ClusterElementBuilder_change_ownership(this, swigCPtr, true);
  }
  
  public static ClusterElementBuilder swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    // An attached Java object, such as a director subclass instance, is returned as is; otherwise
    // a wrapper is built from the native class name in this package, and failures are logged and
    // give null.
    Object javaObject = ClusterElementBuilderModuleJNI.ClusterElementBuilder_swigGetDirectorObject(cPtr, null);
    if (javaObject != null) {
      return (ClusterElementBuilder)javaObject;
    }
    String swigClassName = ClusterElementBuilderModuleJNI.ClusterElementBuilder_swigGetClassName(cPtr, null);
    ClusterElementBuilder swigResult = null;
    try {
      Class<?> swigClass = Class.forName("com.garralin.mobile.layers." + swigClassName);
      Class<?>[] swigPars = { Long.TYPE, Boolean.TYPE };
      Constructor<?> swigConstr = swigClass.getDeclaredConstructor(swigPars);
      Object swigObject = swigConstr.newInstance(cPtr, cMemoryOwn);
      swigResult = (ClusterElementBuilder)swigObject;
    }
    catch (Exception e) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + swigClassName + " error: " + e.getMessage());
    }
    return swigResult;
  }
  
  public VectorElement buildClusterElement(MapPos pos, VectorElementVector elements) {
    long cPtr = ClusterElementBuilderModuleJNI.ClusterElementBuilder_buildClusterElement(swigCPtr, this, MapPos.getCPtr(pos), pos, VectorElementVector.getCPtr(elements), elements);
    // A zero address becomes null; otherwise the returned element is wrapped as owned.
    return (cPtr == 0) ? null : VectorElement.swigCreatePolymorphicInstance(cPtr, true);
  }
  
  public String swigGetClassName() {
    return ClusterElementBuilderModuleJNI.ClusterElementBuilder_swigGetClassName(swigCPtr, this);
  }
  
  public Object swigGetDirectorObject() {
    return ClusterElementBuilderModuleJNI.ClusterElementBuilder_swigGetDirectorObject(swigCPtr, this);
  }

  public ClusterElementBuilder() {
    this(ClusterElementBuilderModuleJNI.new_ClusterElementBuilder(), true);
    // Connection happens after this(...) has set swigCPtr and ownership, which are passed to
    // native code here.
    ClusterElementBuilderModuleJNI.ClusterElementBuilder_director_connect(this, swigCPtr, this.swigCMemOwn, true);
  }
}
