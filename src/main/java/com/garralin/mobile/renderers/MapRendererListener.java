/*
 * Java end of a native renderer listener that native code calls back into. A subclass overrides
 * onBeforeDrawFrame and onAfterDrawFrame, and the no-argument constructor links the new native
 * object to this Java instance so that those overrides receive the calls. swigReleaseOwnership and
 * swigTakeOwnership move responsibility for freeing between Java and native code, updating the
 * Java flag and the native side together. delete frees native memory only while the flag is set.
 */
package com.garralin.mobile.renderers;

import com.garralin.mobile.utils.Log;

/**
 * A listener for MapRenderer events.
 */
public class MapRendererListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public MapRendererListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapRendererListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapRendererListenerModuleJNI.delete_MapRendererListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing ownership first means delete only drops the pointer and never frees the native
   * object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // The Java flag and the native side change together, so both sides agree on which one frees
    // the object.
    MapRendererListenerModuleJNI.MapRendererListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    MapRendererListenerModuleJNI.MapRendererListener_change_ownership(this, swigCPtr, true);
  }

  /**
   * For internal use only
   */

  public static MapRendererListener swigCreatePolymorphicInstance(long swigCPtr, boolean swigCMemOwn) {
    if (swigCPtr == 0) {
        return null;
    }
    // A listener created in Java comes back here as the original subclass instance, so its
    // overrides remain reachable.
    MapRendererListener result = (MapRendererListener)MapRendererListenerModuleJNI.MapRendererListener_swigGetDirectorObject(swigCPtr, null);
    if (result != null) {
      return result;
    }
    String sName = MapRendererListenerModuleJNI.MapRendererListener_swigGetClassName(swigCPtr, null);

    try {
        Class swigClass = Class.forName("com.garralin.mobile.renderers." + sName);
        java.lang.reflect.Constructor swigConstructor = swigClass.getDeclaredConstructor(new Class<?>[] {Long.TYPE, Boolean.TYPE});
        return (MapRendererListener)swigConstructor.newInstance(new Object[]{swigCPtr, Boolean.valueOf(swigCMemOwn)});
    } catch (Exception e) {
        Log.error("garralin Mobile SDK: Could not instantiate class: " + sName + " error: " + e.getMessage());
    }
    return null;
  }


  public void onBeforeDrawFrame() {
    // For an exact base instance, this makes the native virtual call. A subclass only reaches this
    // through super, so it calls the explicit base implementation instead, which keeps the call
    // from routing back into its own override.
    if (getClass() == MapRendererListener.class) MapRendererListenerModuleJNI.MapRendererListener_onBeforeDrawFrame(swigCPtr, this); else MapRendererListenerModuleJNI.MapRendererListener_onBeforeDrawFrameSwigExplicitMapRendererListener(swigCPtr, this);
  }

  public void onAfterDrawFrame() {
    if (getClass() == MapRendererListener.class) MapRendererListenerModuleJNI.MapRendererListener_onAfterDrawFrame(swigCPtr, this); else MapRendererListenerModuleJNI.MapRendererListener_onAfterDrawFrameSwigExplicitMapRendererListener(swigCPtr, this);
  }

  public String swigGetClassName() {
    return MapRendererListenerModuleJNI.MapRendererListener_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return MapRendererListenerModuleJNI.MapRendererListener_swigGetDirectorObject(swigCPtr, this);
  }

  public MapRendererListener() {
    this(MapRendererListenerModuleJNI.new_MapRendererListener(), true);
    // This runs after the native object exists and swigCPtr is set, and links that object to this
    // Java instance so native callbacks reach the overridden methods.
    MapRendererListenerModuleJNI.MapRendererListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
