/*
 * Declares static native entry points for a ViewState wrapper, taking the same arguments in the
 * same order as the ViewStateMini set. It has the same getters, deletion and both
 * screenToWorldPlane0 overloads, but no calculateViewState entry. Each method takes the native
 * address first and the wrapper second, and long results are native addresses for the caller to
 * wrap.
 */
package com.garralin.mobile.graphics;

import com.garralin.mobile.components.Options;
import com.garralin.mobile.core.ScreenPos;

/**
 * Holds no state; it only groups the native declarations, which need the native library loaded
 * before first use.
 */
public class ViewStateModuleJNI {
  /**
   * Frees the native ViewState at the given address; a caller should invoke it at most once per
   * owned address.
   */
  public final static native void delete_ViewState(long jarg1);
  /**
   * Returns the address of a native position object for the caller to wrap and own.
   */
  public final static native long ViewState_getCameraPos(long jarg1, ViewState jarg1_);
  public final static native long ViewState_getFocusPos(long jarg1, ViewState jarg1_);
  public final static native long ViewState_getUpVec(long jarg1, ViewState jarg1_);
  public final static native boolean ViewState_isCameraChanged(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getRotation(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getTilt(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getZoom(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getZoom0Distance(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getNormalizedResolution(long jarg1, ViewState jarg1_);
  public final static native int ViewState_getWidth(long jarg1, ViewState jarg1_);
  public final static native int ViewState_getHeight(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getHalfWidth(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getHalfHeight(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getAspectRatio(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getNear(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getFar(long jarg1, ViewState jarg1_);
  public final static native int ViewState_getFOVY(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getHalfFOVY(long jarg1, ViewState jarg1_);
  public final static native double ViewState_getTanHalfFOVY(long jarg1, ViewState jarg1_);
  public final static native double ViewState_getCosHalfFOVY(long jarg1, ViewState jarg1_);
  public final static native double ViewState_getTanHalfFOVX(long jarg1, ViewState jarg1_);
  public final static native double ViewState_getCosHalfFOVXY(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getDPToPX(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getDPI(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getUnitToPXCoef(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getUnitToDPCoef(long jarg1, ViewState jarg1_);
  /**
   * May return 0 for no projection; the caller must check for that before wrapping the address.
   */
  public final static native long ViewState_getProjection(long jarg1, ViewState jarg1_);
  public final static native int ViewState_getProjectionMode(long jarg1, ViewState jarg1_);
  public final static native long ViewState_getFrustum(long jarg1, ViewState jarg1_);
  public final static native int ViewState_getScreenWidth(long jarg1, ViewState jarg1_);
  public final static native int ViewState_getScreenHeight(long jarg1, ViewState jarg1_);
  /**
   * Screen-to-plane mapping with options: each object is passed as an address followed by its
   * wrapper.
   */
  public final static native long ViewState_screenToWorldPlane0__SWIG_0(long jarg1, ViewState jarg1_, long jarg2, ScreenPos jarg2_, long jarg3, Options jarg3_);
  /**
   * The same mapping without options; the suffix is what sets it apart from the overload above.
   */
  public final static native long ViewState_screenToWorldPlane0__SWIG_1(long jarg1, ViewState jarg1_, long jarg2, ScreenPos jarg2_);
}
