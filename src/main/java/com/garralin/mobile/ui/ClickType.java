/*
 * Enumerates four click kinds, each holding an int code used across the native boundary, and
 * swigToEnum maps a code back to its constant.
 */
package com.garralin.mobile.ui;

public enum ClickType {
  CLICK_TYPE_SINGLE,
  CLICK_TYPE_LONG,
  CLICK_TYPE_DOUBLE,
  CLICK_TYPE_DUAL;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The fast path indexes by code when the code equals the position; otherwise all constants are
   * scanned, and an unknown code throws IllegalArgumentException; with codes 0 to 3, swigToEnum(2)
   * returns CLICK_TYPE_DOUBLE on the fast path.
   */
  public static ClickType swigToEnum(int swigValue) {
    ClickType[] swigValues = ClickType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ClickType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ClickType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ClickType() {
    // SwigNext.next starts at 0, so the four constants here get codes 0, 1, 2 and 3 in declaration
    // order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ClickType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ClickType(ClickType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * A nested holder is needed because an enum constructor may not read a non-constant static field
   * of its own enum.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
