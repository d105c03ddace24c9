/*
 * Maps classification kinds to the integer codes the native layer expects, with a lookup from a
 * code back to its constant.
 */
package com.garralin.mobile.layers;

public enum ClassificationType {
  /**
   * Terrain takes its code from native code and moves the counter so the next constant follows it;
   * if Terrain were 5, 3DTiles would get 6.
   */
  Classification_Terrain(ClassificationVectorLayerModuleJNI.Classification_Terrain_get()),
  Classification_3DTiles;

  public final int swigValue() {
    return swigValue;
  }

  public static ClassificationType swigToEnum(int swigValue) {
    ClassificationType[] swigValues = ClassificationType.class.getEnumConstants();
    // The fast path works when codes equal positions, as with 0 and 1; otherwise a linear scan
    // runs, and an unknown code throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ClassificationType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ClassificationType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ClassificationType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ClassificationType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ClassificationType(ClassificationType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
