/*
 * Lists the value kinds a Variant can report, each with an integer code used on the native side.
 * Codes come from the shared SwigNext counter as the constants are built in declared order, so
 * NULL gets 0, STRING gets 1 and OBJECT gets 6.
 */
package com.garralin.mobile.core;

public enum VariantType {
  VARIANT_TYPE_NULL,
  VARIANT_TYPE_STRING,
  VARIANT_TYPE_BOOL,
  VARIANT_TYPE_INTEGER,
  VARIANT_TYPE_DOUBLE,
  VARIANT_TYPE_ARRAY,
  VARIANT_TYPE_OBJECT
  ;
  
  public final int swigValue() {
    return swigValue;
  }
  
  /**
   * First tries the code as an array index, which succeeds for these sequential codes (3 gives
   * VARIANT_TYPE_INTEGER). Otherwise it scans all constants and throws if none matches.
   */
  public static VariantType swigToEnum(int swigValue) {
    VariantType[] swigValues = VariantType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VariantType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VariantType.class + " with value " + swigValue);
  }
  
  private VariantType() {
    this.swigValue = SwigNext.next++;
  }
  
  private VariantType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }
  
  private VariantType(VariantType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }
  
  private final int swigValue;
  
  /**
   * The counter sits in a nested class because an enum constructor cannot read the enum's own
   * static fields while the constants are being created.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
