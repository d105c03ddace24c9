/*
 * Declares the static native entry points behind ViewStateMini, one for each wrapper method, plus
 * delete_ViewStateMini. Each takes the object's raw address as jarg1 and the wrapper itself as
 * jarg1_. Object arguments travel the same way, as an address followed by the wrapper. A long
 * return is a native address the caller wraps, and the int from getProjectionMode is converted to
 * an enum by the caller. These methods have no Java bodies, so the native library that binds them
 * must be loaded before the first call, or the JVM throws UnsatisfiedLinkError.
 */
package com.garralin.mobile.graphics;

import com.garralin.mobile.components.Options;
import com.garralin.mobile.core.ScreenPos;

/**
 * Native bindings for ViewStateMini.
 */
public class ViewStateMiniModuleJNI {
  /**
   * Takes only the address, with no wrapper; ViewStateMini.delete calls it just once per owned
   * object, before zeroing its pointer.
   */
  public final static native void delete_ViewStateMini(long jarg1);
  /**
   * Returns the address of a native position that ViewStateMini wraps as an owning MapPos;
   * getFocusPos and getUpVec below follow the same pattern.
   */
  public final static native long ViewStateMini_getCameraPos(long jarg1, ViewStateMini jarg1_);
  public final static native long ViewStateMini_getFocusPos(long jarg1, ViewStateMini jarg1_);
  public final static native long ViewStateMini_getUpVec(long jarg1, ViewStateMini jarg1_);
  public final static native boolean ViewStateMini_isCameraChanged(long jarg1, ViewStateMini jarg1_);
  public final static native float ViewStateMini_getRotation(long jarg1, ViewStateMini jarg1_);
  public final static native float ViewStateMini_getTilt(long jarg1, ViewStateMini jarg1_);
  public final static native float ViewStateMini_getZoom(long jarg1, ViewStateMini jarg1_);
  public final static native float ViewStateMini_getZoom0Distance(long jarg1, ViewStateMini jarg1_);
  public final static native float ViewStateMini_getNormalizedResolution(long jarg1, ViewStateMini jarg1_);
  public final static native int ViewStateMini_getWidth(long jarg1, ViewStateMini jarg1_);
  public final static native int ViewStateMini_getHeight(long jarg1, ViewStateMini jarg1_);
  public final static native float ViewStateMini_getHalfWidth(long jarg1, ViewStateMini jarg1_);
  public final static native float ViewStateMini_getHalfHeight(long jarg1, ViewStateMini jarg1_);
  public final static native float ViewStateMini_getAspectRatio(long jarg1, ViewStateMini jarg1_);
  public final static native float ViewStateMini_getNear(long jarg1, ViewStateMini jarg1_);
  public final static native float ViewStateMini_getFar(long jarg1, ViewStateMini jarg1_);
  public final static native int ViewStateMini_getFOVY(long jarg1, ViewStateMini jarg1_);
  public final static native float ViewStateMini_getHalfFOVY(long jarg1, ViewStateMini jarg1_);
  public final static native double ViewStateMini_getTanHalfFOVY(long jarg1, ViewStateMini jarg1_);
  public final static native double ViewStateMini_getCosHalfFOVY(long jarg1, ViewStateMini jarg1_);
  public final static native double ViewStateMini_getTanHalfFOVX(long jarg1, ViewStateMini jarg1_);
  public final static native double ViewStateMini_getCosHalfFOVXY(long jarg1, ViewStateMini jarg1_);
  public final static native float ViewStateMini_getDPToPX(long jarg1, ViewStateMini jarg1_);
  public final static native float ViewStateMini_getDPI(long jarg1, ViewStateMini jarg1_);
  public final static native float ViewStateMini_getUnitToPXCoef(long jarg1, ViewStateMini jarg1_);
  public final static native float ViewStateMini_getUnitToDPCoef(long jarg1, ViewStateMini jarg1_);
  /**
   * Can return 0, which ViewStateMini.getProjection turns into null rather than a wrapper.
   */
  public final static native long ViewStateMini_getProjection(long jarg1, ViewStateMini jarg1_);
  /**
   * Returns a raw int, which ViewStateMini converts with ProjectionMode.swigToEnum.
   */
  public final static native int ViewStateMini_getProjectionMode(long jarg1, ViewStateMini jarg1_);
  public final static native long ViewStateMini_getFrustum(long jarg1, ViewStateMini jarg1_);
  public final static native int ViewStateMini_getScreenWidth(long jarg1, ViewStateMini jarg1_);
  public final static native int ViewStateMini_getScreenHeight(long jarg1, ViewStateMini jarg1_);
  /**
   * The options argument is split into its address jarg2 and its wrapper jarg2_; the call returns
   * nothing and changes the native view state in place.
   */
  public final static native void ViewStateMini_calculateViewState(long jarg1, ViewStateMini jarg1_, long jarg2, Options jarg2_);
  /**
   * The overload with options: the screen position arrives as jarg2/jarg2_ and the options as
   * jarg3/jarg3_; the result is the address of a new position.
   */
  public final static native long ViewStateMini_screenToWorldPlane0__SWIG_0(long jarg1, ViewStateMini jarg1_, long jarg2, ScreenPos jarg2_, long jarg3, Options jarg3_);
  /**
   * The overload without options, taking only the screen position pair.
   */
  public final static native long ViewStateMini_screenToWorldPlane0__SWIG_1(long jarg1, ViewStateMini jarg1_, long jarg2, ScreenPos jarg2_);
}
