/*
 * Delivers picked map positions from native code to Java. A subclass overrides onMapPicked, and
 * the no-argument constructor connects it as the director of a new native listener. Native picks
 * reach Java through the SwigDirector callback in MapPickListenerModuleJNI, which wraps the
 * position as a MapPos. Ownership, disconnect and polymorphic creation follow the same pattern as
 * LogEventListener.
 */
package com.garralin.mobile.utils;

import com.garralin.mobile.core.MapPos;

/**
 * Map picking callback interface for receiving user touch positions.
 */
public class MapPickListener {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public MapPickListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapPickListener obj) {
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
        MapPickListenerModuleJNI.delete_MapPickListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    MapPickListenerModuleJNI.MapPickListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    MapPickListenerModuleJNI.MapPickListener_change_ownership(this, swigCPtr, true);
  }

  private final static String SWIG_POLYMORPHIC_PACKAGE = "com.garralin.mobile.utils";
  /**
   * Returns an existing Java director object first. Only when none exists does it look up the
   * native class name and call that class's (long, boolean) constructor by reflection, logging and
   * returning null on failure.
   */
  public static MapPickListener swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    MapPickListener instance = (MapPickListener)MapPickListenerModuleJNI.MapPickListener_swigGetDirectorObject(cPtr, null);
    if (instance != null) {
      return instance;
    }
    String className = MapPickListenerModuleJNI.MapPickListener_swigGetClassName(cPtr, null);
    try {
      Class<?> instanceClass = Class.forName(SWIG_POLYMORPHIC_PACKAGE + "." + className);
      Class<?>[] constructorParams = {Long.TYPE, Boolean.TYPE};
      java.lang.reflect.Constructor<?> ctor = instanceClass.getDeclaredConstructor(constructorParams);
      Object[] params = {Long.valueOf(cPtr), Boolean.valueOf(cMemoryOwn)};
      instance = (MapPickListener)ctor.newInstance(params);
    } catch (Exception ex) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + className + " error: " + ex.getMessage());
    }
    return instance;
  }


   /**
    * The exact-class check sends a base MapPickListener through the virtual native call and a
    * subclass through the explicit base version, so super.onMapPicked reaches the native base
    * behaviour.
    */
   public void onMapPicked( MapPos pos ) {
    if (getClass() == MapPickListener.class) MapPickListenerModuleJNI.MapPickListener_onMapPicked(swigCPtr, this, MapPos.getCPtr(pos), pos); else MapPickListenerModuleJNI.MapPickListener_onMapPickedSwigExplicitMapPickListener(swigCPtr, this, MapPos.getCPtr(pos), pos);
  }

  public String swigGetClassName() {
    return MapPickListenerModuleJNI.MapPickListener_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return MapPickListenerModuleJNI.MapPickListener_swigGetDirectorObject(swigCPtr, this);
  }

  /**
   * The pointer from new_MapPickListener must be stored by this() before director_connect runs.
   * The final true fills the weak_global parameter of the declaration in MapPickListenerModuleJNI.
   */
  public MapPickListener() {
    this(MapPickListenerModuleJNI.new_MapPickListener(), true);
    MapPickListenerModuleJNI.MapPickListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
