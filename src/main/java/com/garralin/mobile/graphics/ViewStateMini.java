/*
 * Wraps a native view-state object (camera, zoom, screen size, field of view, projection) held by
 * the raw address in swigCPtr. Each getter passes that address and this to a matching static
 * native method in ViewStateMiniModuleJNI. Native addresses that come back are wrapped as new
 * owning MapPos, MapVec, Frustum or Projection objects. calculateViewState recomputes the native
 * state from Options, and screenToWorldPlane0 projects a screen point onto the z=0 plane. The
 * native memory is released at most once, through delete, which finalize also calls.
 */
package com.garralin.mobile.graphics;

import com.garralin.mobile.components.Options;
import com.garralin.mobile.components.ProjectionMode;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapVec;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.projections.Projection;

/**
 * Mini state of the view (e.g. rotation, zoom).
 */
public class ViewStateMini {
  /**
   * Native address of the wrapped object; 0 means it was released or never set, and calls made
   * after that pass 0 to native code.
   */
  private long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native object; delete clears it before
   * freeing.
   */
  protected boolean swigCMemOwn;
  
  /**
   * Stores the given address without copying; with cMemoryOwn true, delete or finalization will
   * free that native object.
   */
  public ViewStateMini(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Maps a null wrapper to address 0, so callers can pass optional objects to native methods
   * without a null check.
   */
  public static long getCPtr(ViewStateMini obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Fallback release when the wrapper is garbage collected; because delete zeroes the pointer, an
   * earlier explicit delete makes this a no-op.
   */
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so a concurrent explicit delete and finalize cannot both reach the native free;
   * the pointer is zeroed even when not owned, so a borrowed wrapper just detaches.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ViewStateMiniModuleJNI.delete_ViewStateMini(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Equality is by native address, so two wrappers around the same native object are equal even if
   * only one owns it.
   */
  public boolean equals(java.lang.Object obj) {
    return (obj instanceof ViewStateMini) && (((ViewStateMini)obj).swigCPtr == swigCPtr);
  }
  
  /**
   * Truncates the 64-bit address to its low 32 bits; equal addresses still give equal hashes,
   * which keeps this consistent with equals.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public MapPos getCameraPos() {
    // Passing this as an argument keeps the wrapper reachable for the whole call; true makes the
    // returned MapPos own its native object.
    return new MapPos(ViewStateMiniModuleJNI.ViewStateMini_getCameraPos(swigCPtr, this), true);
  }
  
  public MapPos getFocusPos() {
    return new MapPos(ViewStateMiniModuleJNI.ViewStateMini_getFocusPos(swigCPtr, this), true);
  }
  
  public MapVec getUpVec() {
    return new MapVec(ViewStateMiniModuleJNI.ViewStateMini_getUpVec(swigCPtr, this), true);
  }
  
  public boolean isCameraChanged() {
    return ViewStateMiniModuleJNI.ViewStateMini_isCameraChanged(swigCPtr, this);
  }
  
  public float getRotation() {
    return ViewStateMiniModuleJNI.ViewStateMini_getRotation(swigCPtr, this);
  }
  
  public float getTilt() {
    return ViewStateMiniModuleJNI.ViewStateMini_getTilt(swigCPtr, this);
  }
  
  public float getZoom() {
    return ViewStateMiniModuleJNI.ViewStateMini_getZoom(swigCPtr, this);
  }
  
  public float getZoom0Distance() {
    return ViewStateMiniModuleJNI.ViewStateMini_getZoom0Distance(swigCPtr, this);
  }

  public float getNormalizedResolution() {
    return ViewStateMiniModuleJNI.ViewStateMini_getNormalizedResolution(swigCPtr, this);
  }

  public int getWidth() {
    return ViewStateMiniModuleJNI.ViewStateMini_getWidth(swigCPtr, this);
  }
  
  public int getHeight() {
    return ViewStateMiniModuleJNI.ViewStateMini_getHeight(swigCPtr, this);
  }
  
  public float getHalfWidth() {
    return ViewStateMiniModuleJNI.ViewStateMini_getHalfWidth(swigCPtr, this);
  }
  
  public float getHalfHeight() {
    return ViewStateMiniModuleJNI.ViewStateMini_getHalfHeight(swigCPtr, this);
  }
  
  public float getAspectRatio() {
    return ViewStateMiniModuleJNI.ViewStateMini_getAspectRatio(swigCPtr, this);
  }
  
  public float getNear() {
    return ViewStateMiniModuleJNI.ViewStateMini_getNear(swigCPtr, this);
  }
  
  public float getFar() {
    return ViewStateMiniModuleJNI.ViewStateMini_getFar(swigCPtr, this);
  }
  
  public int getFOVY() {
    return ViewStateMiniModuleJNI.ViewStateMini_getFOVY(swigCPtr, this);
  }
  
  public float getHalfFOVY() {
    return ViewStateMiniModuleJNI.ViewStateMini_getHalfFOVY(swigCPtr, this);
  }
  
  public double getTanHalfFOVY() {
    return ViewStateMiniModuleJNI.ViewStateMini_getTanHalfFOVY(swigCPtr, this);
  }
  
  public double getCosHalfFOVY() {
    return ViewStateMiniModuleJNI.ViewStateMini_getCosHalfFOVY(swigCPtr, this);
  }
  
  public double getTanHalfFOVX() {
    return ViewStateMiniModuleJNI.ViewStateMini_getTanHalfFOVX(swigCPtr, this);
  }
  
  public double getCosHalfFOVXY() {
    return ViewStateMiniModuleJNI.ViewStateMini_getCosHalfFOVXY(swigCPtr, this);
  }
  
  public float getDPToPX() {
    return ViewStateMiniModuleJNI.ViewStateMini_getDPToPX(swigCPtr, this);
  }
  
  public float getDPI() {
    return ViewStateMiniModuleJNI.ViewStateMini_getDPI(swigCPtr, this);
  }
  
  public float getUnitToPXCoef() {
    return ViewStateMiniModuleJNI.ViewStateMini_getUnitToPXCoef(swigCPtr, this);
  }
  
  public float getUnitToDPCoef() {
    return ViewStateMiniModuleJNI.ViewStateMini_getUnitToDPCoef(swigCPtr, this);
  }
  
  public Projection getProjection() {
    long cPtr = ViewStateMiniModuleJNI.ViewStateMini_getProjection(swigCPtr, this);
    // An address of 0 becomes null; otherwise swigCreatePolymorphicInstance builds the wrapper and
    // takes ownership.
    return (cPtr == 0) ? null : Projection.swigCreatePolymorphicInstance(cPtr, true);
  }
  
  public ProjectionMode getProjectionMode() {
    // The native side returns a plain int, which swigToEnum turns into the matching ProjectionMode
    // constant.
    return ProjectionMode.swigToEnum(ViewStateMiniModuleJNI.ViewStateMini_getProjectionMode(swigCPtr, this));
  }
  
  public Frustum getFrustum() {
    // The returned Frustum owns its native object and frees it through its own delete.
    return new Frustum(ViewStateMiniModuleJNI.ViewStateMini_getFrustum(swigCPtr, this), true);
  }
  
  public int getScreenWidth() {
    return ViewStateMiniModuleJNI.ViewStateMini_getScreenWidth(swigCPtr, this);
  }
  
  public int getScreenHeight() {
    return ViewStateMiniModuleJNI.ViewStateMini_getScreenHeight(swigCPtr, this);
  }
  
  
  /**
   * Recalculates view state based on given options.
   * @param options Options to use for calculation.
   */
  public void calculateViewState(Options options) {
    // Options goes over as its address plus the wrapper itself, so the Options object stays
    // reachable while the native state is recomputed.
    ViewStateMiniModuleJNI.ViewStateMini_calculateViewState(swigCPtr, this, Options.getCPtr(options), options);
  }
  
  
  /**
   * Maps a screen position to world position in the z=0 -plane.
   * @param screenPos Screen position to be mapped.
   * @param options Options to use for mapping.
   * @return Position in the plane.
   */
  public MapPos screenToWorldPlane0(ScreenPos screenPos, Options options) {
    // Calls the native variant that takes options; the suffix _SWIG_0 tells it apart from the
    // one-argument overload below.
    return new MapPos(ViewStateMiniModuleJNI.ViewStateMini_screenToWorldPlane0__SWIG_0(swigCPtr, this, ScreenPos.getCPtr(screenPos), screenPos, Options.getCPtr(options), options), true);
  }
  
  
  /**
   * Maps a screen position to world position in the z=0 -plane.
   * @param screenPos Screen position to be mapped.
   * @return Position in the plane.
   */
  public MapPos screenToWorldPlane0(ScreenPos screenPos) {
    // Uses the native variant without options (suffix _SWIG_1); like the other overload, it
    // returns an owning MapPos.
    return new MapPos(ViewStateMiniModuleJNI.ViewStateMini_screenToWorldPlane0__SWIG_1(swigCPtr, this, ScreenPos.getCPtr(screenPos), screenPos), true);
  }
  
}
