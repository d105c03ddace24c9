/*
 * Maps OGR field types to the integer codes passed across the native boundary, and swigToEnum
 * converts codes back to constants.
 */
package com.garralin.mobile.datasources;

public enum OGRFieldType {
  OGR_FIELD_TYPE_UNKNOWN,
  OGR_FIELD_TYPE_INTEGER,
  OGR_FIELD_TYPE_REAL,
  OGR_FIELD_TYPE_STRING,
  OGR_FIELD_TYPE_DATE,
  OGR_FIELD_TYPE_TIME,
  OGR_FIELD_TYPE_DATETIME;

  public final int swigValue() {
    return swigValue;
  }

  public static OGRFieldType swigToEnum(int swigValue) {
    OGRFieldType[] swigValues = OGRFieldType.class.getEnumConstants();
    // All constants use the no-argument constructor, so codes run 0 to 6 and equal the ordinals;
    // code 3 finds OGR_FIELD_TYPE_STRING by index, while 7 or -1 falls through the scan to the
    // exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (OGRFieldType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + OGRFieldType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private OGRFieldType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private OGRFieldType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private OGRFieldType(OGRFieldType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because enum constructors may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
