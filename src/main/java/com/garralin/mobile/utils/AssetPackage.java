/*
 * Proxies a native asset package: Java code lists asset names and loads one asset's bytes by
 * passing the stored native pointer to AssetPackageModuleJNI. swigCreatePolymorphicInstance turns
 * a raw pointer into a Java object, preferring an existing director object and otherwise building
 * a class from this package, named by native code, through reflection. Equality and hashing follow
 * the native pointer rather than Java identity.
 */
package com.garralin.mobile.utils;

import com.garralin.mobile.core.StringVector;

/**
 * Interface for extracting data from asset package.
 */
public class AssetPackage {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public AssetPackage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AssetPackage obj) {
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
        AssetPackageModuleJNI.delete_AssetPackage(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  private final static String SWIG_POLYMORPHIC_PACKAGE = "com.garralin.mobile.utils";
  /**
   * Returns null for a zero pointer. It also returns null, after logging through Log.error, when
   * reflection fails; for example, a native class name with no Java class in this package leaves
   * instance null.
   */
  public static AssetPackage swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    AssetPackage instance = (AssetPackage)AssetPackageModuleJNI.AssetPackage_swigGetDirectorObject(cPtr, null);
    if (instance != null) {
      return instance;
    }
    String className = AssetPackageModuleJNI.AssetPackage_swigGetClassName(cPtr, null);
    try {
      Class<?> instanceClass = Class.forName(SWIG_POLYMORPHIC_PACKAGE + "." + className);
      Class<?>[] constructorParams = {Long.TYPE, Boolean.TYPE};
      java.lang.reflect.Constructor<?> ctor = instanceClass.getDeclaredConstructor(constructorParams);
      Object[] params = {Long.valueOf(cPtr), Boolean.valueOf(cMemoryOwn)};
      instance = (AssetPackage)ctor.newInstance(params);
    } catch (Exception ex) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + className + " error: " + ex.getMessage());
    }
    return instance;
  }

  /**
   * Two wrappers are equal when they hold the same native pointer, so separate proxies for one
   * native package compare equal.
   */
  public boolean equals(java.lang.Object obj) {
    boolean equal = false;
    if (obj instanceof AssetPackage)
      equal = (((AssetPackage)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  /**
   * Keeps only the low 32 bits of the pointer; a pointer of 0x100000010 hashes to 16.
   */
  public int hashCode() {
    return (int)this.swigCPtr;
  }


   /**
    * The returned StringVector is marked as owning the native vector it wraps.
    */
   public StringVector getAssetNames() {
    return new StringVector(AssetPackageModuleJNI.AssetPackage_getAssetNames(swigCPtr, this), true);
  }

   /**
    * A zero pointer from native code means no asset was returned and yields null; otherwise the
    * core BinaryData wrapper is marked as owner.
    */
   public com.garralin.mobile.core.BinaryData loadAsset(String name) {
    long cPtr = AssetPackageModuleJNI.AssetPackage_loadAsset(swigCPtr, this, name);
    return (cPtr == 0) ? null : new com.garralin.mobile.core.BinaryData(cPtr, true);
  }

  public String swigGetClassName() {
    return AssetPackageModuleJNI.AssetPackage_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return AssetPackageModuleJNI.AssetPackage_swigGetDirectorObject(swigCPtr, this);
  }

}
