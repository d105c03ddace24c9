/*
 * Receives redraw requests from native code. A subclass overrides onRedrawRequested, and the
 * no-argument constructor creates a native listener and connects it to this Java instance so that
 * native callbacks reach the override. The wrapper holds the native pointer and an ownership flag.
 * delete, finalize and swigDirectorDisconnect all release the pointer but free native memory only
 * while it is owned, and the ownership methods shift that duty between Java and native code.
 */
package com.garralin.mobile.renderers;

import com.garralin.mobile.utils.Log;

/**
 * A listener for events from external renderers.
 */
public class RedrawRequestListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public RedrawRequestListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RedrawRequestListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that delete and finalize cannot both see the flag set. The later caller finds
   * the pointer zero and returns.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RedrawRequestListenerModuleJNI.delete_RedrawRequestListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    // With ownership already cleared, this only zeroes the pointer and leaves the native object in
    // place.
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // The native side is told as well, so it takes over freeing the object.
    RedrawRequestListenerModuleJNI.RedrawRequestListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    RedrawRequestListenerModuleJNI.RedrawRequestListener_change_ownership(this, swigCPtr, true);
  }

  /**
   * For internal use only
   */

  public static RedrawRequestListener swigCreatePolymorphicInstance(long swigCPtr, boolean swigCMemOwn) {
    if (swigCPtr == 0) {
        return null;
    }
    RedrawRequestListener result = (RedrawRequestListener)RedrawRequestListenerModuleJNI.RedrawRequestListener_swigGetDirectorObject(swigCPtr, null);
    if (result != null) {
      return result;
    }
    // When no Java object backs the native listener, the native class name selects a class in the
    // renderers package. A missing class or constructor is logged and null is returned.
    String sName = RedrawRequestListenerModuleJNI.RedrawRequestListener_swigGetClassName(swigCPtr, null);

    try {
        Class swigClass = Class.forName("com.garralin.mobile.renderers." + sName);
        java.lang.reflect.Constructor swigConstructor = swigClass.getDeclaredConstructor(new Class<?>[] {Long.TYPE, Boolean.TYPE});
        return (RedrawRequestListener)swigConstructor.newInstance(new Object[]{swigCPtr, Boolean.valueOf(swigCMemOwn)});
    } catch (Exception e) {
        Log.error("garralin Mobile SDK: Could not instantiate class: " + sName + " error: " + e.getMessage());
    }
    return null;
  }


  public void onRedrawRequested() {
    // The comparison is true only for a plain instance. A subclass calling super.onRedrawRequested
    // gets the explicit base version rather than native virtual dispatch, which would call back
    // into its override.
    if (getClass() == RedrawRequestListener.class) RedrawRequestListenerModuleJNI.RedrawRequestListener_onRedrawRequested(swigCPtr, this); else RedrawRequestListenerModuleJNI.RedrawRequestListener_onRedrawRequestedSwigExplicitRedrawRequestListener(swigCPtr, this);
  }

  public String swigGetClassName() {
    return RedrawRequestListenerModuleJNI.RedrawRequestListener_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return RedrawRequestListenerModuleJNI.RedrawRequestListener_swigGetDirectorObject(swigCPtr, this);
  }

  public RedrawRequestListener() {
    this(RedrawRequestListenerModuleJNI.new_RedrawRequestListener(), true);
    // Connects only after this() has stored the new pointer and ownership flag, which are passed
    // to the native connect call.
    RedrawRequestListenerModuleJNI.RedrawRequestListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
