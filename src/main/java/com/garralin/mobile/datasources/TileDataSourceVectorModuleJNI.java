/*
 * Declares the native functions behind TileDataSourceVector: construction as empty or with a
 * capacity, size, capacity, reserve, emptiness, clear, add, indexed get and set, and deletion.
 * Instance calls take the raw list pointer and then the Java wrapper. Element arguments pass a
 * pointer and a wrapper too, while get returns a bare pointer that the caller wraps. Sizes and
 * capacities are long, but indexes are int.
 */
package com.garralin.mobile.datasources;

public class TileDataSourceVectorModuleJNI {
  public final static native long new_TileDataSourceVector__SWIG_0();
  public final static native long new_TileDataSourceVector__SWIG_1(long jarg1);
  public final static native long TileDataSourceVector_size(long jarg1, TileDataSourceVector jarg1_);
  public final static native long TileDataSourceVector_capacity(long jarg1, TileDataSourceVector jarg1_);
  public final static native void TileDataSourceVector_reserve(long jarg1, TileDataSourceVector jarg1_, long jarg2);
  public final static native boolean TileDataSourceVector_isEmpty(long jarg1, TileDataSourceVector jarg1_);
  public final static native void TileDataSourceVector_clear(long jarg1, TileDataSourceVector jarg1_);
  public final static native void TileDataSourceVector_add(long jarg1, TileDataSourceVector jarg1_, long jarg2, TileDataSource jarg2_);
  public final static native long TileDataSourceVector_get(long jarg1, TileDataSourceVector jarg1_, int jarg2);
  public final static native void TileDataSourceVector_set(long jarg1, TileDataSourceVector jarg1_, int jarg2, long jarg3, TileDataSource jarg3_);
  /**
   * Called only from TileDataSourceVector.delete, and only while that wrapper owns the list.
   */
  public final static native void delete_TileDataSourceVector(long jarg1);
}
