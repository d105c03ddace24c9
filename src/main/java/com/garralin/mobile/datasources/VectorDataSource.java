/*
 * Wraps a native vector data source so that a Java subclass can serve as its implementation. The
 * protected constructor creates the native object for a projection and connects this instance as
 * director, so native code can call back into Java. Ownership can then move with
 * swigReleaseOwnership and swigTakeOwnership. swigCreatePolymorphicInstance turns a raw pointer
 * into a Java object: it returns the connected director object if there is one, and otherwise
 * builds the class in this package whose name native code reports. Element loading and change
 * notifications forward directly to native methods.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.datasources.components.VectorData;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.renderers.components.CullState;
import com.garralin.mobile.utils.Log;
import com.garralin.mobile.vectorelements.VectorElement;
import com.garralin.mobile.vectorelements.VectorElementVector;

public class VectorDataSource {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public VectorDataSource(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete(); 
  }
 
  /**
   * Frees the native object only while it is owned; the flag is cleared first and the pointer
   * zeroed afterwards, so repeated calls or a later finalize do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {

      if (swigCMemOwn) {
        swigCMemOwn = false;
        VectorDataSourceModuleJNI.delete_VectorDataSource(swigCPtr);
      }

      swigCPtr = 0;

    }

  }
  /**
  * Will be called from JNI when director is disconnected.
  */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  /**
   * After this call, delete and finalize no longer free the native object, and native code is told
   * through change_ownership with false.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    VectorDataSourceModuleJNI.VectorDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    VectorDataSourceModuleJNI.VectorDataSource_change_ownership(this, swigCPtr, true);
  }

  /**
   * A pointer of 0 gives null. If native code reports a class named Foo, the method looks up Foo
   * in this package and calls its (long, boolean) constructor with cPtr and cMemoryOwn. Any
   * reflection failure is logged and returns null.
   */
  public static VectorDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
	  // The wrapper argument is null because no Java wrapper exists yet for this pointer.
	  java.lang.Object obj = VectorDataSourceModuleJNI.VectorDataSource_swigGetDirectorObject(cPtr, null);
	  if (obj != null) {
		  return (VectorDataSource) obj;
	  }

	String swigClassName = VectorDataSourceModuleJNI.VectorDataSource_swigGetClassName(cPtr, null);
	try {
	  // Only classes in com.garralin.mobile.datasources can be found this way.
	  java.lang.Class<?> swigOriginalClass = java.lang.Class.forName("com.garralin.mobile.datasources." + swigClassName);
	  java.lang.Class<?>[] swigCtorParameterTypes = new java.lang.Class<?>[]{long.class, boolean.class};
	  java.lang.Object[] swigCtorArgs = new java.lang.Object[]{cPtr, cMemoryOwn};
	  return (VectorDataSource) swigOriginalClass
	    .getDeclaredConstructor(swigCtorParameterTypes)
	    .newInstance(swigCtorArgs);
	} catch (java.lang.Exception e) {
	  Log.error("garralin Mobile SDK: Could not instantiate class: " + swigClassName + " error: " + e.getMessage());
	  return null;
	}
    
  }

  /**
   * A 0 pointer gives null, and other projections are resolved to their most specific Java class.
   */
  public Projection getProjection() { 
  long cPtr = VectorDataSourceModuleJNI.VectorDataSource_getProjection(swigCPtr, this); 
  return (cPtr == 0) ? null : Projection.swigCreatePolymorphicInstance(cPtr, true); 
  }

  public VectorData loadElements(CullState state) { 
  // A null state is passed as pointer 0, and a non-zero result is wrapped as owned VectorData.
  long cPtr = VectorDataSourceModuleJNI.VectorDataSource_loadElements(swigCPtr, this, CullState.getCPtr(state), state); 
  return (cPtr == 0) ? null : new VectorData(cPtr, true); 
  }

  public void notifyElementsChanged() { 
  VectorDataSourceModuleJNI.VectorDataSource_notifyElementsChanged__SWIG_0(swigCPtr, this); 
  }

  public void notifyElementChanged(VectorElement element) { 
  VectorDataSourceModuleJNI.VectorDataSource_notifyElementChanged(swigCPtr, this, VectorElement.getCPtr(element), element); 
  }

  /**
   * Uses a separate native entry from the no-argument overload, which is distinguished by its
   * __SWIG_0 and __SWIG_1 suffixes.
   */
  public void notifyElementsChanged(VectorElementVector elements) { 
  VectorDataSourceModuleJNI.VectorDataSource_notifyElementsChanged__SWIG_1(swigCPtr, this, VectorElementVector.getCPtr(elements), elements); 
  }

  protected VectorDataSource(Projection projection) {
    this(VectorDataSourceModuleJNI.new_VectorDataSource(Projection.getCPtr(projection), projection), true); 
    // Must follow the this() call, since swigCPtr and swigCMemOwn are only set there; the owned
    // flag is true at this point.
    VectorDataSourceModuleJNI.VectorDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
	public String swigGetClassName() {
		return VectorDataSourceModuleJNI.VectorDataSource_swigGetClassName(swigCPtr, this);
	}
	public Object swigGetDirectorObject() {
		return VectorDataSourceModuleJNI.VectorDataSource_swigGetDirectorObject(swigCPtr, this);
	}

}
