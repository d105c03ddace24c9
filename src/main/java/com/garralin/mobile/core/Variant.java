/*
 * Holds a native value of one of the kinds listed in VariantType (null, string, bool, integer,
 * double, array or object). It offers a constructor per kind, typed getters, element access for
 * arrays and objects, and text conversion both ways. Every call goes to VariantModuleJNI with the
 * address in swigCPtr. equals and hashCode are computed natively from the values, not from Java
 * identity. The native value is freed only while swigCMemOwn is true.
 */
package com.garralin.mobile.core;

public class Variant {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public Variant(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Variant obj) {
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
        VariantModuleJNI.delete_Variant(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Any argument that is not a Variant, null included, is unequal and needs no native call;
   * otherwise both addresses go to native comparison.
   */
  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Variant)
      equal = equalsInternal((Variant)obj);
    return equal;
  }
  
  /**
   * The hash comes from native code, matching equals, which is also decided natively.
   */
  @Override
  public int hashCode() {
    return hashCodeInternal();
  }
  
  public Variant() {
    this(VariantModuleJNI.new_Variant__SWIG_0(), true);    
  }

  public Variant(boolean v) {
    this(VariantModuleJNI.new_Variant__SWIG_1(v), true);    
  }

  public Variant(long v) {
    this(VariantModuleJNI.new_Variant__SWIG_2(v), true);    
  }

  public Variant(double v) {
    this(VariantModuleJNI.new_Variant__SWIG_3(v), true);    
  }

  public Variant(String v) {
    this(VariantModuleJNI.new_Variant__SWIG_4(v), true);    
  }

  /**
   * The vector is passed by address, and the native value built from it is owned by this new
   * wrapper.
   */
  public Variant(VariantVector v) {
    this(VariantModuleJNI.new_Variant__SWIG_5(VariantVector.getCPtr(v), v), true);    
  }

  public Variant(StringVariantMap v) {
    this(VariantModuleJNI.new_Variant__SWIG_6(StringVariantMap.getCPtr(v), v), true);    
  }

  private boolean equalsInternal(Variant obj) {
    return VariantModuleJNI.Variant_equalsInternal(swigCPtr, this, Variant.getCPtr(obj), obj);
  }

  public VariantType getType() {
    // The native type code is mapped through VariantType.swigToEnum, which throws
    // IllegalArgumentException for a code no constant carries.
    return VariantType.swigToEnum(VariantModuleJNI.Variant_getType(swigCPtr, this));
  }

  public String getString() {
    return VariantModuleJNI.Variant_getString(swigCPtr, this);
  }

  public boolean getBool() {
    return VariantModuleJNI.Variant_getBool(swigCPtr, this);
  }

  public long getLong() {
    return VariantModuleJNI.Variant_getLong(swigCPtr, this);
  }

  public double getDouble() {
    return VariantModuleJNI.Variant_getDouble(swigCPtr, this);
  }

  public int getArraySize() {
    return VariantModuleJNI.Variant_getArraySize(swigCPtr, this);
  }

  /**
   * Each call returns a new wrapper that owns its own native result, so it is deleted separately
   * from this Variant.
   */
  public Variant getArrayElement(int idx) {
    return new Variant(VariantModuleJNI.Variant_getArrayElement(swigCPtr, this, idx), true);    
  }

  /**
   * The key list comes back as a new StringVector that owns its native memory.
   */
  public StringVector getObjectKeys() {
    return new StringVector(VariantModuleJNI.Variant_getObjectKeys(swigCPtr, this), true);
  }

  public Variant getObjectElement(String key) {
    return new Variant(VariantModuleJNI.Variant_getObjectElement(swigCPtr, this, key), true);    
  }

  private int hashCodeInternal() {
    return VariantModuleJNI.Variant_hashCodeInternal(swigCPtr, this);
  }

  public String toString() {
    return VariantModuleJNI.Variant_toString(swigCPtr, this);
  }

  /**
   * Parsing happens natively, and the returned Variant owns the result.
   */
  public static Variant fromString(String json) {
    return new Variant(VariantModuleJNI.Variant_fromString(json), true);    
  }

}
