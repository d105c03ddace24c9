/*
 * Wraps a native map-move listener as a long handle plus an ownership flag, following the same
 * pattern as MapEventListener. The no-arg constructor allocates an owned native object and
 * connects this Java object to it, so native calls to onMove and onMoveFinished reach overriding
 * subclasses through MapMoveListenerModuleJNI's upcalls. Each callback picks one of two native
 * entry points by whether the runtime class is exactly this base class. delete frees native memory
 * only when owned and is also run from finalize.
 */
package com.garralin.mobile.ui;

import com.garralin.mobile.utils.Log;

/**
 * Listener for map move actions.
*/
public class MapMoveListener {
  /**
   * 0 means no native object, either after delete or when getCPtr is given null.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  /**
   * Subclasses built by swigCreatePolymorphicInstance need this exact (long, boolean) signature.
   */
  public MapMoveListener(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(MapMoveListener obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized and idempotent: the flag is cleared before the native free and the handle is
   * zeroed, so repeated calls, including the finalizer's, free at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapMoveListenerModuleJNI.delete_MapMoveListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void swigDirectorDisconnect() {
    // Dropping ownership first means delete only zeroes the handle.
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    MapMoveListenerModuleJNI.MapMoveListener_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    MapMoveListenerModuleJNI.MapMoveListener_change_ownership(this, swigCPtr, true);
  }
  
  /**
   * Tries, in this order: null for handle 0, the already-connected Java object, then a reflected
   * wrapper named by native code; any failure is logged and returns null.
   */
  public static MapMoveListener swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0)
      return null;
    Object director = MapMoveListenerModuleJNI.MapMoveListener_swigGetDirectorObject(cPtr, null);
    if (director != null)
      return (MapMoveListener)director;
    String swigClassName = MapMoveListenerModuleJNI.MapMoveListener_swigGetClassName(cPtr, null);
    try {
        Class<?> swigClass = Class.forName("com.garralin.mobile.ui." + swigClassName);
        java.lang.reflect.Constructor<?> ctor = swigClass.getDeclaredConstructor(new Class<?>[] { long.class, boolean.class });
        return (MapMoveListener)ctor.newInstance(new Object [] { cPtr, cMemoryOwn });
    } catch(Exception e) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + swigClassName + " error: " + e.getMessage());
        return null;  
    }
  }

/** 
 <p>
 Called when the map moves. Informs when user is actively "moving" the map.
*/

  public void onMove() {
    // Only a plain base-class instance uses the plain entry; every subclass uses the explicit one.
    if (getClass() == MapMoveListener.class)
      MapMoveListenerModuleJNI.MapMoveListener_onMove(swigCPtr, this);
    else
      MapMoveListenerModuleJNI.MapMoveListener_onMoveSwigExplicitMapMoveListener(swigCPtr, this);
  }

/** 
 <p>
 Called when map movement has finished. Informs when user has finished moving the map.
*/

  public void onMoveFinished(boolean move) {
    // The move flag is passed through to native code unchanged.
    if (getClass() == MapMoveListener.class)
      MapMoveListenerModuleJNI.MapMoveListener_onMoveFinished(swigCPtr, this, move);
    else
      MapMoveListenerModuleJNI.MapMoveListener_onMoveFinishedSwigExplicitMapMoveListener(swigCPtr, this, move);
  }

  public String swigGetClassName() {
    return MapMoveListenerModuleJNI.MapMoveListener_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return MapMoveListenerModuleJNI.MapMoveListener_swigGetDirectorObject(swigCPtr, this);
  }

  /**
   * Allocates an owned native object, then connects this instance so native move events call its
   * methods.
   */
  public MapMoveListener() {
    this(MapMoveListenerModuleJNI.new_MapMoveListener(), true);
    MapMoveListenerModuleJNI.MapMoveListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
