// Stand-in for the native map engine's VectorLayer: a layer over a vector data source, with an
// optional element click listener (the stand-in engine hit-tests its elements on a tap).
package com.garralin.mobile.layers;

import com.garralin.mobile.datasources.VectorDataSource;
import com.garralin.mobile.shadows.LayerState;

public class VectorLayer extends Layer {
  private final VectorDataSource dataSource;
  private VectorElementEventListener vectorElementEventListener;

  public VectorLayer(VectorDataSource dataSource) {
    super(LayerState.create(dataSource), true);
    this.dataSource = dataSource;
    LayerState.attach(this);
  }

  /** A layer the engine made (e.g. a subclass' own): its source is the one in its engine state. */
  public VectorLayer(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    LayerState state = LayerState.of(cPtr);
    this.dataSource = state == null ? null : (VectorDataSource) state.dataSource;
  }

  public VectorDataSource getDataSource() {
    return dataSource;
  }

  public VectorElementEventListener getVectorElementEventListener() {
    return vectorElementEventListener;
  }

  public void setVectorElementEventListener(VectorElementEventListener listener) {
    this.vectorElementEventListener = listener;
  }
}
