// Stand-in for the native map engine's VectorElementClickInfo: the element under a tap, the map
// position tapped, the layer and whether more elements were under the tap.
package com.garralin.mobile.ui;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.layers.Layer;
import com.garralin.mobile.vectorelements.VectorElement;

public class VectorElementClickInfo {
  private final ClickType clickType;
  private final MapPos clickPos;
  private final VectorElement vectorElement;
  private final Layer layer;
  private final boolean moreSelected;

  public VectorElementClickInfo(ClickType clickType, MapPos clickPos, VectorElement vectorElement, Layer layer,
      boolean moreSelected) {
    this.clickType = clickType;
    this.clickPos = clickPos;
    this.vectorElement = vectorElement;
    this.layer = layer;
    this.moreSelected = moreSelected;
  }

  public ClickType getClickType() {
    return clickType;
  }

  public MapPos getClickPos() {
    return clickPos;
  }

  public VectorElement getVectorElement() {
    return vectorElement;
  }

  public Layer getLayer() {
    return layer;
  }

  public boolean haveMoreSelected() {
    return moreSelected;
  }
}
