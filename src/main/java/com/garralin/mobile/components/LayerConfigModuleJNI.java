/*
 * Declares the native functions for LayerConfig and LayerConfigVector: constructors that return
 * raw pointers, destructors, field accessors, and the list operations the vector wrapper forwards.
 * Every call after construction takes the raw pointer followed by its Java wrapper, which keeps
 * the wrapper reachable while the native call runs.
 */
package com.garralin.mobile.components;

public class LayerConfigModuleJNI {
  /**
   * The __SWIG_0 and __SWIG_1 suffixes separate the two LayerConfig constructors: the first takes
   * no field values and the second takes all three.
   */
  public static final native long new_LayerConfig__SWIG_0();
  
  public static final native long new_LayerConfig__SWIG_1(String paramString1, float paramFloat, String paramString2);
  
  public static final native void delete_LayerConfig(long paramLong);
  
  public static final native void LayerConfig__dataSourceLayerId_set(long paramLong, LayerConfig paramLayerConfig, String paramString);
  
  public static final native String LayerConfig__dataSourceLayerId_get(long paramLong, LayerConfig paramLayerConfig);
  
  public static final native void LayerConfig__change3dLevel_set(long paramLong, LayerConfig paramLayerConfig, float paramFloat);
  
  public static final native float LayerConfig__change3dLevel_get(long paramLong, LayerConfig paramLayerConfig);
  
  public static final native void LayerConfig__heightFieldName_set(long paramLong, LayerConfig paramLayerConfig, String paramString);
  
  public static final native String LayerConfig__heightFieldName_get(long paramLong, LayerConfig paramLayerConfig);
  
  public static final native long new_LayerConfigVector__SWIG_0();
  
  /**
   * Receives the value passed to LayerConfigVector(long) and returns the new list's pointer.
   */
  public static final native long new_LayerConfigVector__SWIG_1(long paramLong);
  
  public static final native long LayerConfigVector_size(long paramLong, LayerConfigVector paramLayerConfigVector);
  
  public static final native long LayerConfigVector_capacity(long paramLong, LayerConfigVector paramLayerConfigVector);
  
  public static final native void LayerConfigVector_reserve(long paramLong1, LayerConfigVector paramLayerConfigVector, long paramLong2);
  
  public static final native boolean LayerConfigVector_isEmpty(long paramLong, LayerConfigVector paramLayerConfigVector);
  
  public static final native void LayerConfigVector_clear(long paramLong, LayerConfigVector paramLayerConfigVector);
  
  /**
   * The element is passed as a pointer plus its wrapper, and a null LayerConfig arrives here as
   * pointer 0.
   */
  public static final native void LayerConfigVector_add(long paramLong1, LayerConfigVector paramLayerConfigVector, long paramLong2, LayerConfig paramLayerConfig);
  
  /**
   * The index is an int, although size and capacity are reported as long.
   */
  public static final native long LayerConfigVector_get(long paramLong, LayerConfigVector paramLayerConfigVector, int paramInt);
  
  public static final native void LayerConfigVector_set(long paramLong1, LayerConfigVector paramLayerConfigVector, int paramInt, long paramLong2, LayerConfig paramLayerConfig);
  
  public static final native void delete_LayerConfigVector(long paramLong);
}
