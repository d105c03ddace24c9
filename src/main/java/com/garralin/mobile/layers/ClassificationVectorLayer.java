/*
 * Wraps a native classification vector layer built from a vector data source and a
 * ClassificationType. Each call is forwarded through ClassificationVectorLayerModuleJNI with this
 * object's stored pointer. Unlike ClassificationLayer it extends VectorLayer, takes the
 * classification kind as the enum's integer code, and adds a 2D mode switch instead of element
 * selection. Teardown follows the same pattern: delete() frees the native object only when this
 * wrapper owns it, clears its pointer, then lets the base release its own.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.datasources.VectorDataSource;
import com.garralin.mobile.graphics.Color;
import com.garralin.mobile.utils.Log;

import java.lang.reflect.Constructor;

public class ClassificationVectorLayer extends VectorLayer {
  /**
   * Address of the native layer as its own type, reset to zero by delete(); after that, methods
   * pass zero to native code.
   */
  private long swigCPtr;
  
  /**
   * Wraps an existing native layer. With cMemoryOwn true, delete() frees it. VectorLayer keeps its
   * own copy of the pointer, upcast to its own type.
   */
  public ClassificationVectorLayer(long cPtr, boolean cMemoryOwn) {
    super(ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ClassificationVectorLayer obj) {
    // Null maps to zero so a missing layer can be passed to native functions.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The ownership flag is inherited and cleared before freeing, so a second delete() or the
      // finalizer cannot free the same object again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ClassificationVectorLayerModuleJNI.delete_ClassificationVectorLayer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public static ClassificationVectorLayer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    // A Java object already attached to the native layer is returned as is, rather than a second
    // wrapper.
    Object javaObject = ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_swigGetDirectorObject(cPtr, null);
    if (javaObject != null) {
      return (ClassificationVectorLayer)javaObject;
    }
    String swigClassName = ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_swigGetClassName(cPtr, null);
    ClassificationVectorLayer swigResult = null;
    try {
      // Reflection uses the native class name within this package, and the class needs a (long,
      // boolean) constructor; a lookup miss or failed cast is logged and gives null.
      Class<?> swigClass = Class.forName("com.garralin.mobile.layers." + swigClassName);
      Class<?>[] swigPars = { Long.TYPE, Boolean.TYPE };
      Constructor<?> swigConstr = swigClass.getDeclaredConstructor(swigPars);
      Object swigObject = swigConstr.newInstance(cPtr, cMemoryOwn);
      swigResult = (ClassificationVectorLayer)swigObject;
    }
    catch (Exception e) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + swigClassName + " error: " + e.getMessage());
    }
    return swigResult;
  }

  public ClassificationVectorLayer(VectorDataSource dataSource, ClassificationType type) {
    // type must not be null, since its code is read here; the data source goes by address, zero
    // when null, together with the Java object.
    this(ClassificationVectorLayerModuleJNI.new_ClassificationVectorLayer(VectorDataSource.getCPtr(dataSource), dataSource, type.swigValue()), true);
  }

  public VectorDataSource getDataSource() {
    long cPtr = ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_getDataSource(swigCPtr, this);
    // A zero address from native code becomes null; otherwise the wrapper owns the returned
    // reference.
    return (cPtr == 0) ? null : VectorDataSource.swigCreatePolymorphicInstance(cPtr, true);
  }

  public VectorElementEventListener getVectorElementEventListener() {
    long cPtr = ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_getVectorElementEventListener(swigCPtr, this);
    return (cPtr == 0) ? null : VectorElementEventListener.swigCreatePolymorphicInstance(cPtr, true);
  }

  public void setVectorElementEventListener(VectorElementEventListener l) {
    ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_setVectorElementEventListener(swigCPtr, this, VectorElementEventListener.getCPtr(l), l);
  }

  public boolean isUpdateInProgress() {
    return ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_isUpdateInProgress(swigCPtr, this);
  }

  public void setSelectedAvailable(boolean available) {
     ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_setSelectedAvailable(swigCPtr, this, available);
  }

  public void setAllClickCallBack(boolean available) {
    ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_setAllClickCallBack(swigCPtr, this, available);
  }

  public void deleteInGLThread() {
    ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_deleteInGLThread(swigCPtr, this);
  }

  public void setLayerColor(Color lc) {
    ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_setLayerColor(swigCPtr, this, Color.getCPtr(lc), lc);
  }

  public Color getLayerColor() {
    // Wrapped with ownership, so the returned Color is responsible for its native memory.
    return new Color(ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_getLayerColor(swigCPtr, this), true);
  }

  public void set2dMode(boolean val) {
    // Sets the flag in native state, and is2dMode reads it back.
    ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_set2dMode(swigCPtr, this, val);
  }

  public boolean is2dMode() {
    return ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_is2dMode(swigCPtr, this);
  }

  public String swigGetClassName() {
    return ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return ClassificationVectorLayerModuleJNI.ClassificationVectorLayer_swigGetDirectorObject(swigCPtr, this);
  }
}
