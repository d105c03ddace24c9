/*
 * Wraps a native tile payload, which holds binary data, a max age and a replace-with-parent flag,
 * each read and written through TileDataModuleJNI. A wrapper either adopts an existing pointer or
 * creates an owned native tile from BinaryData. Equality and hashing use the native address, and
 * delete frees the tile at most once.
 */
package com.garralin.mobile.datasources.components;

import com.garralin.mobile.core.BinaryData;

public class TileData {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TileData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TileData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete(); 
  }
 
  /**
   * The ownership flag is cleared before the native free and the pointer is zeroed after it, so a
   * later finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {

      if (swigCMemOwn) {
        swigCMemOwn = false;
        TileDataModuleJNI.delete_TileData(swigCPtr);
      }

      swigCPtr = 0;

    }

  }

  /**
   * Two wrappers around the same native tile are equal; after delete both pointers are 0, so any
   * two deleted wrappers also compare equal.
   */
  public boolean equals(Object obj) {
    return((obj instanceof TileData) && (((TileData) obj).swigCPtr == swigCPtr));
  }

  /**
   * Keeps the low 32 bits of the pointer, which is consistent with equals because equal pointers
   * give equal hashes.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }
  /**
   * A null data argument is passed as pointer 0; the new tile is owned.
   */
  public  TileData(BinaryData data) {
    this(TileDataModuleJNI.new_TileData(BinaryData.getCPtr(data), data), true); 
  }
  public long getMaxAge() { 
  return TileDataModuleJNI.TileData_getMaxAge(swigCPtr, this); 
  }

  public void setMaxAge(long maxAge) { 
  TileDataModuleJNI.TileData_setMaxAge(swigCPtr, this, maxAge); 
  }

  public boolean isReplaceWithParent() { 
  return TileDataModuleJNI.TileData_isReplaceWithParent(swigCPtr, this); 
  }

  public void setReplaceWithParent(boolean replaceWithParent) { 
  TileDataModuleJNI.TileData_setReplaceWithParent(swigCPtr, this, replaceWithParent); 
  }

  /**
   * A 0 pointer gives null; otherwise the data is wrapped as owned.
   */
  public BinaryData getData() { 
  long cPtr = TileDataModuleJNI.TileData_getData(swigCPtr, this); 
  return (cPtr == 0) ? null : new BinaryData(cPtr, true); 
  }

}
