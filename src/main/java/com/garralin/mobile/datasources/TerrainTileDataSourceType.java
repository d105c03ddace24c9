/*
 * Maps the terrain source kinds to the integer codes that native code uses, converting in both
 * directions.
 */
package com.garralin.mobile.datasources;

/**
 * Terrain tile data source
 */
public enum TerrainTileDataSourceType {
  /**
   * Tianditu map server
   */
  TIAN_DI_TU, 

  /**
   * Google maps
   */
  GOOGLE, 

  /**
   * Default map server
   */
  DEFAULT;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the fast path first, where the code equals the position; for example, 1 gives GOOGLE.
   * Otherwise it scans every constant, and an unknown code throws.
   */
  public static TerrainTileDataSourceType swigToEnum(int swigValue) {
    TerrainTileDataSourceType[] swigValues = TerrainTileDataSourceType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TerrainTileDataSourceType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TerrainTileDataSourceType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TerrainTileDataSourceType() {
    // Each constant without an explicit value takes the next counter value, so the constants here
    // get 0, 1 and 2.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TerrainTileDataSourceType(int swigValue) {
    this.swigValue = swigValue;
    // Resets the counter so later constants continue counting from this value.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TerrainTileDataSourceType(TerrainTileDataSourceType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter in a nested class because enum constructors cannot read the enum's own
   * static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
