/*
 * Two spatial index choices, each carrying an int that is passed to native code; with no explicit
 * values the no-argument constructor numbers them 0 and 1 in declaration order.
 */
package com.garralin.mobile.datasources;

public enum LocalSpatialIndexType {
  LOCAL_SPATIAL_INDEX_TYPE_NULL,
  LOCAL_SPATIAL_INDEX_TYPE_KDTREE
  ;

  public final int swigValue() {
    return swigValue;
  }

  public static LocalSpatialIndexType swigToEnum(int swigValue) {
    LocalSpatialIndexType[] swigValues = LocalSpatialIndexType.class.getEnumConstants();
    // Fast path when the value equals the constant's position, so 1 returns
    // LOCAL_SPATIAL_INDEX_TYPE_KDTREE directly; otherwise every constant is scanned and an unknown
    // value such as 5 throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LocalSpatialIndexType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LocalSpatialIndexType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private LocalSpatialIndexType() {
    // The counter sits in a nested class because enum constructors cannot read the enum's own
    // static fields.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private LocalSpatialIndexType(int swigValue) {
    this.swigValue = swigValue;
    // Later constants without a value continue numbering after this one.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private LocalSpatialIndexType(LocalSpatialIndexType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
