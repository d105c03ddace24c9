/*
 * Two tile addressing schemes, each with an int passed to native code; the SwigNext counter
 * numbers them 0 and 1 in declaration order.
 */
package com.garralin.mobile.datasources;

public enum MBTilesScheme {
  MBTILES_SCHEME_TMS,
  MBTILES_SCHEME_XYZ;

  @SuppressWarnings("unused")
  public final int swigValue() {
    return swigValue;
  }

  public static MBTilesScheme swigToEnum(int swigValue) {
    MBTilesScheme[] swigValues = MBTilesScheme.class.getEnumConstants();
    // A value equal to its position, such as 0 for MBTILES_SCHEME_TMS, returns directly; otherwise
    // all constants are scanned and an unmatched value throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (MBTilesScheme swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + MBTilesScheme.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private MBTilesScheme() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private MBTilesScheme(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private MBTilesScheme(MBTilesScheme swigEnum) {
    this.swigValue = swigEnum.swigValue;
    // Copying another constant's value also restarts the counter right after it.
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
