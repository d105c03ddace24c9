/*
 * Maps symbol kinds to integers shared with native code. CS_Point takes its value from native
 * code, and each later constant takes the previous value plus one, so a native value of 5 gives 6,
 * 7 and 8.
 */
package com.garralin.mobile.components;

public enum CustomSymbolType
{
  CS_Point(CustomSymbolModuleJNI.CS_Point_get()), 
  CS_Polyline, 
  CS_Polygon, 
  CS_None;
  

  

  private CustomSymbolType()
  {
    swigValue = SwigNext.next++;
  }
  
  private CustomSymbolType(int swigValue) { this.swigValue = swigValue;
    SwigNext.next = (swigValue + 1);
  }
  
  private CustomSymbolType(CustomSymbolType swigEnum) { swigValue = swigEnum.swigValue;
    SwigNext.next = (swigValue + 1);
  }
  
  public final int swigValue() { return swigValue; }
  
  public static CustomSymbolType swigToEnum(int swigValue) {
    CustomSymbolType[] swigValues = CustomSymbolType.class.getEnumConstants();
    // When the values run from 0 without gaps, a value equals its array index; otherwise the loop
    // scans every constant.
    if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue))
      return swigValues[swigValue];
    for (CustomSymbolType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CustomSymbolType.class + " with value " + swigValue);
  }
  
  private final int swigValue;
  
  /**
   * The counter lives outside the enum because enum constructors may not read the enum's own
   * static fields.
   */
  private static class SwigNext
  {
    private static int next;
  }
}
