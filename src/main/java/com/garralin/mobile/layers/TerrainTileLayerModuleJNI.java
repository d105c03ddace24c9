/*
 * Declares the native functions that TerrainTileLayer calls. Each instance method takes the object
 * pointer and its wrapper first, and object arguments follow as a pointer plus wrapper pair.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.datasources.TileDataSource;
import com.garralin.mobile.datasources.TileDataSourceVector;

public class TerrainTileLayerModuleJNI {
  /**
   * Gives the TileLayer view of a TerrainTileLayer pointer for the base constructor.
   */
  public final static native long TerrainTileLayer_SWIGSmartPtrUpcast(long jarg1);

  public final static native long new_TerrainTileLayer(long jarg1, TileDataSourceVector jarg1_, long jarg2, TileDataSource jarg2_);
  /**
   * The __SWIG_0 and __SWIG_1 suffixes tell apart the two Java overloads of haveElevationInTile,
   * with and without the zoom flag.
   */
  public final static native boolean TerrainTileLayer_haveElevationInTile__SWIG_0(long jarg1, TerrainTileLayer jarg1_, long jarg2, MapTile jarg2_, boolean jarg3);
  public final static native boolean TerrainTileLayer_haveElevationInTile__SWIG_1(long jarg1, TerrainTileLayer jarg1_, long jarg2, MapTile jarg2_);
  public final static native long TerrainTileLayer_getVectorElementEventListener(long jarg1, TerrainTileLayer jarg1_);
  public final static native void TerrainTileLayer_setVectorElementEventListener(long jarg1, TerrainTileLayer jarg1_, long jarg2, VectorElementEventListener jarg2_);
  public final static native void TerrainTileLayer_setLayerOpacity(long jarg1, TerrainTileLayer jarg1_, float jarg2);
  public final static native boolean TerrainTileLayer_isParallelMove(long jarg1, TerrainTileLayer jarg1_);
  public final static native void TerrainTileLayer_setParallelMove(long jarg1, TerrainTileLayer jarg1_, boolean jarg2);
  public final static native void TerrainTileLayer_setOverstateScale(long jarg1, TerrainTileLayer jarg1_, double jarg2);
  /**
   * Called with a null wrapper from swigCreatePolymorphicInstance, where only the pointer is
   * known.
   */
  public final static native String TerrainTileLayer_swigGetClassName(long jarg1, TerrainTileLayer jarg1_);
  public final static native Object TerrainTileLayer_swigGetDirectorObject(long jarg1, TerrainTileLayer jarg1_);
  /**
   * Reached only from delete, while the wrapper still owns the object.
   */
  public final static native void delete_TerrainTileLayer(long jarg1);
}
