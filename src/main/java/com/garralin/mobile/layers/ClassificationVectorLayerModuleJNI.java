/*
 * Declares the native entry points behind ClassificationVectorLayer and ClassificationType.
 * Instance functions take the layer address first and the Java wrapper second, and object
 * arguments arrive as an address paired with the Java object. The wrapper adds no logic of its
 * own, so every check happens on the native side. The native library must be loaded before any of
 * these are called, including during enum initialization.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.datasources.VectorDataSource;
import com.garralin.mobile.graphics.Color;

public class ClassificationVectorLayerModuleJNI {
  /**
   * The classification kind arrives as ClassificationType.swigValue(), not as the enum itself.
   */
  public final static native long new_ClassificationVectorLayer(long jarg1, VectorDataSource jarg1_, int jarg2);
  public final static native void delete_ClassificationVectorLayer(long jarg1);
  public final static native long ClassificationVectorLayer_getDataSource(long jarg1, ClassificationVectorLayer jarg1_);
  public final static native long ClassificationVectorLayer_getVectorElementEventListener(long jarg1, ClassificationVectorLayer jarg1_);
  public final static native void ClassificationVectorLayer_setVectorElementEventListener(long jarg1, ClassificationVectorLayer jarg1_, long jarg2, VectorElementEventListener jarg2_);
  public final static native boolean ClassificationVectorLayer_isUpdateInProgress(long jarg1, ClassificationVectorLayer jarg1_);
  public final static native void ClassificationVectorLayer_setSelectedAvailable(long jarg1, ClassificationVectorLayer jarg1_, boolean jarg2);
  public final static native void ClassificationVectorLayer_setAllClickCallBack(long jarg1, ClassificationVectorLayer jarg1_, boolean jarg2);
  public final static native void ClassificationVectorLayer_deleteInGLThread(long jarg1, ClassificationVectorLayer jarg1_);
  public final static native void ClassificationVectorLayer_setLayerColor(long jarg1, ClassificationVectorLayer jarg1_, long jarg2, Color jarg2_);
  public final static native long ClassificationVectorLayer_getLayerColor(long jarg1, ClassificationVectorLayer jarg1_);
  public final static native void ClassificationVectorLayer_set2dMode(long jarg1, ClassificationVectorLayer jarg1_, boolean jarg2);
  public final static native boolean ClassificationVectorLayer_is2dMode(long jarg1, ClassificationVectorLayer jarg1_);
  /**
   * Converts the layer address for the VectorLayer base; the wrapper constructor calls it before
   * storing its own copy.
   */
  public final static native long ClassificationVectorLayer_SWIGSmartPtrUpcast(long jarg1);
  public final static native String ClassificationVectorLayer_swigGetClassName(long jarg1, ClassificationVectorLayer jarg1_);
  public final static native Object ClassificationVectorLayer_swigGetDirectorObject(long jarg1, ClassificationVectorLayer jarg1_);
  /**
   * Supplies the integer code of Classification_Terrain while ClassificationType initializes its
   * constants, so loading that enum calls into native code.
   */
  public final static native int Classification_Terrain_get();
}
