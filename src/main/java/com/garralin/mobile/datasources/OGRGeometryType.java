/*
 * Maps OGR geometry types to integer codes for native calls such as createLayer and
 * getGeometryType, and swigToEnum maps codes back to constants.
 */
package com.garralin.mobile.datasources;

public enum OGRGeometryType {
  OGR_GEOMETRY_TYPE_UNKNOWN,
  OGR_GEOMETRY_TYPE_POINT,
  OGR_GEOMETRY_TYPE_LINE,
  OGR_GEOMETRY_TYPE_POLYGON,
  OGR_GEOMETRY_TYPE_MULTIPOINT,
  OGR_GEOMETRY_TYPE_MULTILINE,
  OGR_GEOMETRY_TYPE_MULTIPOLYGON,
  OGR_GEOMETRY_TYPE_GEOMETRYCOLLECTION;

  public final int swigValue() {
    return swigValue;
  }

  public static OGRGeometryType swigToEnum(int swigValue) {
    OGRGeometryType[] swigValues = OGRGeometryType.class.getEnumConstants();
    // Every constant uses the no-argument constructor, so codes run 0 to 7 in declaration order;
    // code 4 finds OGR_GEOMETRY_TYPE_MULTIPOINT by index, and code 8 scans all constants and
    // throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (OGRGeometryType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + OGRGeometryType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private OGRGeometryType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private OGRGeometryType(int swigValue) {
    // An explicit code resets the numbering, so a following no-argument constant would take this
    // code plus one.
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private OGRGeometryType(OGRGeometryType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
