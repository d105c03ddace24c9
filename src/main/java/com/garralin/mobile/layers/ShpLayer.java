/*
 * Wraps a native layer that draws shapefile data, keeping the native pointer in swigCPtr while the
 * Layer base keeps the same object upcast to its own type. Every getter and setter forwards that
 * pointer, together with this wrapper, to ShpLayerModuleJNI. Native objects handed back are
 * wrapped as owning Java objects, through their own swigCreatePolymorphicInstance or a new Color.
 * delete releases the native object at most once and then hands off to the base class, and
 * finalize calls it as a fallback.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.datasources.ShpFileDataSource;
import com.garralin.mobile.graphics.Color;
import com.garralin.mobile.utils.Log;

public class ShpLayer extends Layer {
  /**
   * Pointer to the native object as this type. It becomes 0 once delete has run, and any call made
   * after that passes 0 to native code.
   */
  private long swigCPtr;
  
  public ShpLayer(long cPtr, boolean cMemoryOwn) {
    // The base class receives the pointer after the native upcast, so both levels keep their own
    // pointer to the same object.
    super(ShpLayerModuleJNI.ShpLayer_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ShpLayer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() { 
    delete();
  }
  
  /**
   * The ownership flag is cleared before the native delete, so a second call, or finalize after an
   * explicit delete, skips the free. The flag is inherited, so the base class also sees it as
   * false.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ShpLayerModuleJNI.delete_ShpLayer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  /**
   * A pointer of 0 gives null. If a Java object is already tied to the native one, that object is
   * returned. Otherwise a wrapper of the runtime class named by the native side is built.
   */
  public static ShpLayer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    else {
      Object director = ShpLayerModuleJNI.ShpLayer_swigGetDirectorObject(cPtr, null);
      if (director != null) {
        return (ShpLayer)director;
      }
    }
    String sClassName = ShpLayerModuleJNI.ShpLayer_swigGetClassName(cPtr, null);
    ShpLayer instance = null;
    try {
      // This needs a class with exactly this name in com.garralin.mobile.layers and a (long,
      // boolean) constructor. Any failure is logged and null is returned.
      Class<?> instanceClass = Class.forName("com.garralin.mobile.layers." + sClassName);
      Class[] swigtypes = new Class[2];
      swigtypes[0] = Long.TYPE;
      swigtypes[1] = Boolean.TYPE;
      java.lang.reflect.Constructor<?> ctor = instanceClass.getDeclaredConstructor(swigtypes);
      
      Object[] args = new Object[2];
      args[0] = new Long(cPtr);
      args[1] = new Boolean(cMemoryOwn);
      Object instObj = ctor.newInstance(args);
      // If the reported class is not a ShpLayer, this cast throws ClassCastException. The catch
      // below logs it and the method returns null.
      instance = (ShpLayer)instObj;
    }
    catch (Exception e) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + sClassName +  " error: " + e.getMessage());
    }
    return instance;
  }
  
  
public ShpLayer(ShpFileDataSource dataSource) {
    // The new layer owns its native object (true). The data source is passed together with its
    // pointer so it stays reachable during the call, and a null source reaches native code as
    // pointer 0.
    this(ShpLayerModuleJNI.new_ShpLayer(ShpFileDataSource.getCPtr(dataSource), dataSource), true);
  }
  
  public ShpFileDataSource getDataSource() {
    long cPtr = ShpLayerModuleJNI.ShpLayer_getDataSource(swigCPtr, this);
    // A pointer of 0 gives null. Otherwise each call builds a new owning wrapper, unless a Java
    // object is already tied to the native one.
    return (cPtr == 0) ? null : ShpFileDataSource.swigCreatePolymorphicInstance(cPtr, true);
  }
  
  public VectorElementEventListener getVectorElementEventListener() {
    long cPtr = ShpLayerModuleJNI.ShpLayer_getVectorElementEventListener(swigCPtr, this);
    return (cPtr == 0) ? null : VectorElementEventListener.swigCreatePolymorphicInstance(cPtr, true);
  }
  
  public void setVectorElementEventListener(VectorElementEventListener vectorElementEventListener) {
    // A null listener is passed as pointer 0.
    ShpLayerModuleJNI.ShpLayer_setVectorElementEventListener(swigCPtr, this, VectorElementEventListener.getCPtr(vectorElementEventListener), vectorElementEventListener);
  }
  
  public boolean isUpdateInProgress() {
    return ShpLayerModuleJNI.ShpLayer_isUpdateInProgress(swigCPtr, this);
  }
  
  public void setSelectedAvailable(boolean selected) {
    ShpLayerModuleJNI.ShpLayer_setSelectedAvailable(swigCPtr, this, selected);
  }
  
  public void setAllClickCallBack(boolean allClick) {
    ShpLayerModuleJNI.ShpLayer_setAllClickCallBack(swigCPtr, this, allClick);
  }
  
  public void deleteInGLThread() {
    ShpLayerModuleJNI.ShpLayer_deleteInGLThread(swigCPtr, this);
  }
  
  public void setLayerColor(Color color) {
    ShpLayerModuleJNI.ShpLayer_setLayerColor(swigCPtr, this, Color.getCPtr(color), color);
  }
  
  public Color getLayerColor() {
    // The returned Color wrapper owns the native value it receives, and each call makes a new
    // wrapper.
    return new Color(ShpLayerModuleJNI.ShpLayer_getLayerColor(swigCPtr, this), true);
  }
  
  public void setLayerEdgeColor(Color color) {
    ShpLayerModuleJNI.ShpLayer_setLayerEdgeColor(swigCPtr, this, Color.getCPtr(color), color);
  }
  
  public Color getLayerEdgeColor() {
    return new Color(ShpLayerModuleJNI.ShpLayer_getLayerEdgeColor(swigCPtr, this), true);
  }

  public String swigGetClassName() {
    return ShpLayerModuleJNI.ShpLayer_swigGetClassName(swigCPtr, this);
  }
  
  public Object swigGetDirectorObject() {
    return ShpLayerModuleJNI.ShpLayer_swigGetDirectorObject(swigCPtr, this);
  }
  
}
