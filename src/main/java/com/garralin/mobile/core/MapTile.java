/*
 * Holds the native address of a map tile and forwards each query, equality test, hash and string
 * conversion to MapTileModuleJNI, passing both the address and the wrapper. Both value
 * constructors create a new native tile and own it, and delete or finalize releases it at most
 * once.
 */
package com.garralin.mobile.core;

public class MapTile {
  /**
   * Native address of the wrapped tile. It is 0 once delete has run, or when the wrapper was built
   * from a zero address.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public MapTile(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  public static long getCPtr(MapTile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  /**
   * Synchronized so delete and finalize cannot free the same tile twice. Ownership is cleared
   * before the native free and the address is zeroed either way, so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapTileModuleJNI.delete_MapTile(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  /**
   * Null or any non-MapTile gives false without a native call. Otherwise the native side decides,
   * and hashCode defers to it as well.
   */
  public boolean equals(Object obj) {
    if (obj instanceof MapTile) {
      return equalsInternal((MapTile) obj);
    }
    return false;
  }
  public int hashCode() {
    return hashCodeInternal();
  }
  public MapTile(int tileX, int tileY, int zoom, int frameNr) {
    this(MapTileModuleJNI.new_MapTile__SWIG_0(tileX, tileY, zoom, frameNr), true);
  }
  public MapTile(int tileX, int tileY, int zoom, int frameNr, int ratio) {
    this(MapTileModuleJNI.new_MapTile__SWIG_1(tileX, tileY, zoom, frameNr, ratio), true);
  }
  private boolean equalsInternal(MapTile mt) {
    return MapTileModuleJNI.MapTile_equalsInternal(swigCPtr, this, MapTile.getCPtr(mt), mt);
  }
  public int getX() {
    return MapTileModuleJNI.MapTile_getX(swigCPtr, this);
  }
  public int getY() {
    return MapTileModuleJNI.MapTile_getY(swigCPtr, this);
  }
  public int getZoom() {
    return MapTileModuleJNI.MapTile_getZoom(swigCPtr, this);
  }
  public int getFrameNr() {
    return MapTileModuleJNI.MapTile_getFrameNr(swigCPtr, this);
  }
  public int getRatio() {
    return MapTileModuleJNI.MapTile_getRatio(swigCPtr, this);
  }
  public int getSize() {
    return MapTileModuleJNI.MapTile_getSize(swigCPtr, this);
  }
  public long getTileId() {
    return MapTileModuleJNI.MapTile_getTileId(swigCPtr, this);
  }
  private int hashCodeInternal() {
    return MapTileModuleJNI.MapTile_hashCodeInternal(swigCPtr, this);
  }
  public String toString() {
    return MapTileModuleJNI.MapTile_toString(swigCPtr, this);
  }

}
