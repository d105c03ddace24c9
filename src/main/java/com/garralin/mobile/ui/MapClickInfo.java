/*
 * Wraps a native click record made from a ClickType and a map position, using the same handle and
 * ownership scheme as BaseMapView. Equality and hash code compare native handles, not contents.
 */
package com.garralin.mobile.ui;

import com.garralin.mobile.core.MapPos;

public class MapClickInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public MapClickInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapClickInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapClickInfoModuleJNI.delete_MapClickInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equal only when both hold the same handle, so two separate native records with identical
   * contents differ, while any two deleted wrappers, both at handle 0, are equal.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof MapClickInfo)
      equal = ((MapClickInfo)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    // Keeps the low 32 bits of the handle, which stays consistent with equals since equal handles
    // give equal hashes.
    return (int)swigCPtr;
  }

  public MapClickInfo(ClickType clickType, MapPos _mapClickPos) {
    // Passes the click type as its int code; a null clickType throws NullPointerException before
    // the native call.
    this(MapClickInfoModuleJNI.new_MapClickInfo(clickType.swigValue(), MapPos.getCPtr(_mapClickPos), _mapClickPos), true);
  }

  public ClickType getClickType() {
    // Maps the native int back with swigToEnum, which throws if the code matches no constant.
    return ClickType.swigToEnum(MapClickInfoModuleJNI.MapClickInfo_getClickType(swigCPtr, this));
  }

  public MapPos getClickPos() {
    return new MapPos(MapClickInfoModuleJNI.MapClickInfo_getClickPos(swigCPtr, this), true);
  }

}
