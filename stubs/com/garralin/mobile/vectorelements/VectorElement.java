// Stand-in for the native map engine's VectorElement (base of markers, points, lines, polygons and texts): plain Java,
// keeping visibility and a String -> Variant metadata map.
package com.garralin.mobile.vectorelements;

import com.garralin.mobile.core.Variant;
import com.garralin.mobile.geometry.Geometry;
import com.garralin.mobile.shadows.Handles;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class VectorElement {
  private final transient long swigCPtr;
  private final Map<String, Variant> metaData = new LinkedHashMap<>();
  private boolean visible = true;
  private boolean autoNotify = true;

  protected VectorElement() {
    swigCPtr = Handles.id();
  }

  public static long getCPtr(VectorElement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VectorElement swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    return Handles.get(cPtr);
  }

  public abstract Geometry getGeometry();

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /** A missing key gives a null variant, as the engine does. */
  public Variant getMetaDataElement(String key) {
    Variant v = metaData.get(key);
    return v != null ? v : new Variant();
  }

  public void setMetaDataElement(String key, Variant element) {
    metaData.put(key, element);
  }

  public boolean containsMetaDataKey(String key) {
    return metaData.containsKey(key);
  }

  public void autoNotifyElementChanged(boolean autoNotify) {
    this.autoNotify = autoNotify;
  }

  public boolean isAutoNotifyElementChanged() {
    return autoNotify;
  }
}
