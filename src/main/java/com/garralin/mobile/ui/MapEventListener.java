/*
 * Wraps a native map-event listener, held as a long handle plus a flag saying whether this Java
 * object must free it. Creating an instance with the no-arg constructor allocates the native
 * object and connects this Java object to it, so that native events come back through the static
 * upcalls in MapEventListenerModuleJNI and reach any overriding subclass. Each callback method
 * forwards to one of two native entry points, chosen by whether the runtime class is exactly this
 * base class. delete, which finalize also calls, frees native memory only when this object owns
 * it.
 */
package com.garralin.mobile.ui;

import com.garralin.mobile.utils.Log;

/**
 * Listener for various map view interactions.
*/
public class MapEventListener {
  /**
   * Native handle; 0 means there is no native object, either after delete or when getCPtr is given
   * null.
   */
  private long swigCPtr;
  /**
   * When true, delete frees the native object; ownership calls and swigDirectorDisconnect clear or
   * set it.
   */
  protected boolean swigCMemOwn;
  
  /**
   * Stores the handle unchecked; swigCreatePolymorphicInstance finds subclasses by exactly this
   * (long, boolean) signature, so a subclass reached that way needs the same constructor.
   */
  public MapEventListener(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(MapEventListener obj)
  {
    // A null listener maps to handle 0, so callers can pass "no listener" to native code.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    // Frees an owned native object at collection time if delete was never called explicitly.
    delete();
  }
  
  /**
   * Synchronized so an explicit call and the finalizer cannot both free the same object; clearing
   * the flag and zeroing the handle make any second call a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapEventListenerModuleJNI.delete_MapEventListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes delete only zero the handle without freeing the native
    // object.
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    MapEventListenerModuleJNI.MapEventListener_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    MapEventListenerModuleJNI.MapEventListener_change_ownership(this, swigCPtr, true);
  }
  
  /**
   * Returns null for handle 0, the existing Java object when the native one is connected to Java,
   * or otherwise a new wrapper of the class whose simple name native code reports, looked up in
   * this package.
   */
  public static MapEventListener swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0)
      return null;
    Object director = MapEventListenerModuleJNI.MapEventListener_swigGetDirectorObject(cPtr, null);
    if (director != null)
      return (MapEventListener)director;
    String swigClassName = MapEventListenerModuleJNI.MapEventListener_swigGetClassName(cPtr, null);
    try {
        Class<?> swigClass = Class.forName("com.garralin.mobile.ui." + swigClassName);
        java.lang.reflect.Constructor<?> ctor = swigClass.getDeclaredConstructor(new Class<?>[] { long.class, boolean.class });
        return (MapEventListener)ctor.newInstance(new Object [] { cPtr, cMemoryOwn });
    } catch(Exception e) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + swigClassName + " error: " + e.getMessage());
        return null;  
    }
  }

/** 
 <p>
 Called when map is rendered and nothing needs to be redrawn.
*/

  public void onMapIdle() {
    // The exact class comparison is true only for a plain base-class instance; every subclass,
    // anonymous ones included, takes the explicit entry point.
    if (getClass() == MapEventListener.class)
      MapEventListenerModuleJNI.MapEventListener_onMapIdle(swigCPtr, this);
    else
      MapEventListenerModuleJNI.MapEventListener_onMapIdleSwigExplicitMapEventListener(swigCPtr, this);
  }

/** 
 <p>
 Called when the map moves. Informs when user is actively "moving" the map.
*/

  public void onMapMoved() {
    if (getClass() == MapEventListener.class)
      MapEventListenerModuleJNI.MapEventListener_onMapMoved(swigCPtr, this);
    else
      MapEventListenerModuleJNI.MapEventListener_onMapMovedSwigExplicitMapEventListener(swigCPtr, this);
  }

/** 
 <p>
 Called when the map has become stable. Informs when user has finished moving the map.
*/

  public void onMapStable() {
    if (getClass() == MapEventListener.class)
      MapEventListenerModuleJNI.MapEventListener_onMapStable(swigCPtr, this);
    else
      MapEventListenerModuleJNI.MapEventListener_onMapStableSwigExplicitMapEventListener(swigCPtr, this);
  }

/** 
 Informs when user has clicked the map or some object on the map. 
*/

  public void onMapClicked(MapClickInfo clickInfo) {
    // Passes both the click-info handle (0 if clickInfo is null) and the object itself.
    if (getClass() == MapEventListener.class)
      MapEventListenerModuleJNI.MapEventListener_onMapClicked(swigCPtr, this, MapClickInfo.getCPtr(clickInfo), clickInfo);
    else
      MapEventListenerModuleJNI.MapEventListener_onMapClickedSwigExplicitMapEventListener(swigCPtr, this, MapClickInfo.getCPtr(clickInfo), clickInfo);
  }

/** 
 <p>
 Called when map zoom value changes.
*/

  public void onMapZoomChange(float oldZoom, float newZoom) {
    if (getClass() == MapEventListener.class)
      MapEventListenerModuleJNI.MapEventListener_onMapZoomChange(swigCPtr, this, oldZoom, newZoom);
    else
      MapEventListenerModuleJNI.MapEventListener_onMapZoomChangeSwigExplicitMapEventListener(swigCPtr, this, oldZoom, newZoom);
  }

/** 
 <p>
 Called when map rotation angle changes.
*/

  public void onMapAngleChange(float oldAngle, float newAngle) {
    if (getClass() == MapEventListener.class)
      MapEventListenerModuleJNI.MapEventListener_onMapAngleChange(swigCPtr, this, oldAngle, newAngle);
    else
      MapEventListenerModuleJNI.MapEventListener_onMapAngleChangeSwigExplicitMapEventListener(swigCPtr, this, oldAngle, newAngle);
  }

  public String swigGetClassName() {
    return MapEventListenerModuleJNI.MapEventListener_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return MapEventListenerModuleJNI.MapEventListener_swigGetDirectorObject(swigCPtr, this);
  }

  /**
   * Allocates an owned native object, then connects this instance to it so native events reach its
   * overridden methods.
   */
  public MapEventListener() {
    this(MapEventListenerModuleJNI.new_MapEventListener(), true);
    MapEventListenerModuleJNI.MapEventListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
