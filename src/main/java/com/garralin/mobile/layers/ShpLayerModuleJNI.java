/*
 * Declares the native entry points behind ShpLayer. Each instance method takes the raw object
 * pointer and its Java wrapper as jarg1 and jarg1_. Object arguments also arrive as a pointer plus
 * wrapper pair. Returned objects come back as plain pointers, which ShpLayer wraps.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.datasources.ShpFileDataSource;
import com.garralin.mobile.graphics.Color;

public class ShpLayerModuleJNI {
  /**
   * Converts a ShpLayer pointer into the pointer that the Layer base constructor keeps.
   */
  public final static native long ShpLayer_SWIGSmartPtrUpcast(long jarg1);

  public final static native long new_ShpLayer(long jarg1, ShpFileDataSource jarg1_);
  public final static native long ShpLayer_getDataSource(long jarg1, ShpLayer jarg1_);
  public final static native long ShpLayer_getVectorElementEventListener(long jarg1, ShpLayer jarg1_);
  public final static native void ShpLayer_setVectorElementEventListener(long jarg1, ShpLayer jarg1_, long jarg2, VectorElementEventListener jarg2_);
  public final static native boolean ShpLayer_isUpdateInProgress(long jarg1, ShpLayer jarg1_);
  public final static native void ShpLayer_setSelectedAvailable(long jarg1, ShpLayer jarg1_, boolean jarg2);
  public final static native void ShpLayer_setAllClickCallBack(long jarg1, ShpLayer jarg1_, boolean jarg2);
  public final static native void ShpLayer_deleteInGLThread(long jarg1, ShpLayer jarg1_);
  public final static native void ShpLayer_setLayerColor(long jarg1, ShpLayer jarg1_, long jarg2, Color jarg2_);
  public final static native long ShpLayer_getLayerColor(long jarg1, ShpLayer jarg1_);
  public final static native void ShpLayer_setLayerEdgeColor(long jarg1, ShpLayer jarg1_, long jarg2, Color jarg2_);
  public final static native long ShpLayer_getLayerEdgeColor(long jarg1, ShpLayer jarg1_);
  /**
   * Also called with a null wrapper from swigCreatePolymorphicInstance, where only the pointer is
   * known.
   */
  public final static native String ShpLayer_swigGetClassName(long jarg1, ShpLayer jarg1_);
  public final static native Object ShpLayer_swigGetDirectorObject(long jarg1, ShpLayer jarg1_);
  /**
   * Called from ShpLayer.delete only while the wrapper still owns the object.
   */
  public final static native void delete_ShpLayer(long jarg1);
}
