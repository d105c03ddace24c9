/*
 * Declares the native entry points behind ClassificationLayer, and the wrapper passes each call
 * through here with no Java-side logic. Instance functions take the native address first and the
 * Java wrapper second, and object arguments likewise arrive as an address plus the Java object.
 * The native library must be loaded before any method here is called.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.datasources.VectorDataSource;
import com.garralin.mobile.graphics.Color;
import com.garralin.mobile.vectorelements.VectorElement;
import com.garralin.mobile.vectorelements.VectorElementVector;

public class ClassificationLayerModuleJNI {
  /**
   * Returns the address of a newly created native layer, which the calling constructor then owns.
   */
  public final static native long new_ClassificationLayer(long jarg1, VectorDataSource jarg1_, boolean jarg2);
  public final static native void delete_ClassificationLayer(long jarg1);
  public final static native long ClassificationLayer_getDataSource(long jarg1, ClassificationLayer jarg1_);
  public final static native long ClassificationLayer_getVectorElementEventListener(long jarg1, ClassificationLayer jarg1_);
  public final static native void ClassificationLayer_setVectorElementEventListener(long jarg1, ClassificationLayer jarg1_, long jarg2, VectorElementEventListener jarg2_);
  public final static native boolean ClassificationLayer_isUpdateInProgress(long jarg1, ClassificationLayer jarg1_);
  public final static native void ClassificationLayer_setSelectedAvailable(long jarg1, ClassificationLayer jarg1_, boolean jarg2);
  public final static native void ClassificationLayer_setAllClickCallBack(long jarg1, ClassificationLayer jarg1_, boolean jarg2);
  public final static native void ClassificationLayer_deleteInGLThread(long jarg1, ClassificationLayer jarg1_);
  public final static native void ClassificationLayer_setLayerColor(long jarg1, ClassificationLayer jarg1_, long jarg2, Color jarg2_);
  public final static native long ClassificationLayer_getLayerColor(long jarg1, ClassificationLayer jarg1_);
  public final static native void ClassificationLayer_select(long jarg1, ClassificationLayer jarg1_, long jarg2, VectorElement jarg2_, long jarg3, VectorElementVector jarg3_);
  /**
   * Converts the layer address to the address the Layer base expects; the wrapper's constructor
   * calls it.
   */
  public final static native long ClassificationLayer_SWIGSmartPtrUpcast(long jarg1);
  public final static native String ClassificationLayer_swigGetClassName(long jarg1, ClassificationLayer jarg1_);
  /**
   * Returns the Java object attached to the native layer, or null if there is none; static callers
   * pass null as the second argument.
   */
  public final static native Object ClassificationLayer_swigGetDirectorObject(long jarg1, ClassificationLayer jarg1_);
}
