/*
 * Wraps a native map from String keys to String values. Every read and write goes through
 * StringMapModuleJNI, and the Java side keeps no state besides the address and the ownership flag.
 */
package com.garralin.mobile.core;

public class StringMap {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public StringMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  public static long getCPtr(StringMap obj) {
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
        StringMapModuleJNI.delete_StringMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public StringMap() {
    this(StringMapModuleJNI.new_StringMap__SWIG_0(), true);
  }
  /**
   * Builds a new owned native map from the one behind map. A null map sends address 0.
   */
  public StringMap(StringMap map) {
    this(StringMapModuleJNI.new_StringMap__SWIG_1(StringMap.getCPtr(map), map), true);
  }
  public long size() {
    return StringMapModuleJNI.StringMap_size(swigCPtr, this);
  }
  public boolean empty() {
    return StringMapModuleJNI.StringMap_empty(swigCPtr, this);
  }
  public void clear() {
    StringMapModuleJNI.StringMap_clear(swigCPtr, this);
  }
  /**
   * The key crosses into native code on every call. has_key can be checked first, because the
   * native side decides what get returns for a missing key.
   */
  public String get(String key) {
    return StringMapModuleJNI.StringMap_get(swigCPtr, this, key);
  }
  public void set(String key, String value) {
    StringMapModuleJNI.StringMap_set(swigCPtr, this, key, value);
  }
  public void del(String key) {
    StringMapModuleJNI.StringMap_del(swigCPtr, this, key);
  }
  public boolean has_key(String key) {
    return StringMapModuleJNI.StringMap_has_key(swigCPtr, this, key);
  }
  /**
   * Takes a long position, matching the long that size returns.
   */
  public String get_key(long pos) {
    return StringMapModuleJNI.StringMap_get_key(swigCPtr, this, pos);
  }

}
