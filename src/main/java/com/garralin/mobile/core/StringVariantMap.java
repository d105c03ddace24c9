/*
 * Wraps a native map from String keys to Variant values, forwarding to VariantModuleJNI rather
 * than to a module of its own. get wraps each returned Variant as a new owning object. set passes
 * the value's address together with the value itself to the native side.
 */
package com.garralin.mobile.core;

public class StringVariantMap {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public StringVariantMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  public static long getCPtr(StringVariantMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  /**
   * Frees at most once, and only when owned. The lock stops delete and finalize from racing, and
   * the zeroed address turns later calls into no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VariantModuleJNI.delete_StringVariantMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public StringVariantMap() {
    this(VariantModuleJNI.new_StringVariantMap__SWIG_0(), true);
  }
  /**
   * Builds a new owned native map from the one behind map. A null map sends address 0.
   */
  public StringVariantMap(StringVariantMap map) {
    this(VariantModuleJNI.new_StringVariantMap__SWIG_1(StringVariantMap.getCPtr(map), map), true);
  }
  public long size() {
    return VariantModuleJNI.StringVariantMap_size(swigCPtr, this);
  }
  public boolean empty() {
    return VariantModuleJNI.StringVariantMap_empty(swigCPtr, this);
  }
  public void clear() {
    VariantModuleJNI.StringVariantMap_clear(swigCPtr, this);
  }
  /**
   * Every get returns a fresh owning Variant, so repeated lookups of one key give separate objects
   * to release.
   */
  public Variant get(String key) {
    return new Variant(VariantModuleJNI.StringVariantMap_get(swigCPtr, this, key), true);
  }
  public void set(String key, Variant value) {
    VariantModuleJNI.StringVariantMap_set(swigCPtr, this, key, Variant.getCPtr(value), value);
  }
  public void del(String key) {
    VariantModuleJNI.StringVariantMap_del(swigCPtr, this, key);
  }
  public boolean has_key(String key) {
    return VariantModuleJNI.StringVariantMap_has_key(swigCPtr, this, key);
  }
  public String get_key(long pos) {
    return VariantModuleJNI.StringVariantMap_get_key(swigCPtr, this, pos);
  }

}
