// Stand-in for the native map engine's Options (map view settings), plain Java. Every wrapper on
// the same engine pointer shares one state, so getBaseProjection() gives back the very object
// set with setBaseProjection() (EPSG3857 by default, as the engine starts).
package com.garralin.mobile.components;

import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.projections.EPSG3857;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.shadows.Handles;

public class Options {
  private final transient long swigCPtr;
  private final Options state;
  private Projection baseProjection;
  private int tileThreadPoolSize = 1;
  private boolean zoomViewEnable = true;
  private boolean rotatable = true;
  private ScreenPos scaleBarPadding;
  private float scaleBarAlignmentX;
  private float scaleBarAlignmentY;

  public Options(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
    state = Handles.get(cPtr);
  }

  /** A new engine-side options object (made by the engine for each map view). */
  public Options() {
    baseProjection = new EPSG3857();
    state = this;
    swigCPtr = Handles.put(this);
  }

  public static long getCPtr(Options obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public Projection getBaseProjection() {
    return state.baseProjection;
  }

  public void setBaseProjection(Projection baseProjection) {
    state.baseProjection = baseProjection;
  }

  public int getTileThreadPoolSize() {
    return state.tileThreadPoolSize;
  }

  public void setTileThreadPoolSize(int size) {
    state.tileThreadPoolSize = size;
  }

  public boolean isZoomViewEnble() {
    return state.zoomViewEnable;
  }

  public void setZoomViewEnble(boolean enable) {
    state.zoomViewEnable = enable;
  }

  public boolean isRotatable() {
    return state.rotatable;
  }

  public void setRotatable(boolean rotatable) {
    state.rotatable = rotatable;
  }

  public void setScaleBarPadding(ScreenPos padding) {
    state.scaleBarPadding = padding;
  }

  public void setScaleBarAlignment(float x, float y) {
    state.scaleBarAlignmentX = x;
    state.scaleBarAlignmentY = y;
  }
}
