// Stand-in for the native map engine's StyleSelector (picks a style per feature of a vector file). The stand-in engine draws nothing, so nothing
// calls it back; it keeps the SWIG handle plumbing the wrappers use.
package com.garralin.mobile.styles;

import com.garralin.mobile.shadows.Handles;

public class StyleSelector {
  private transient long swigCPtr;

  public StyleSelector() {
    swigCPtr = Handles.put(this);
  }

  public static long getCPtr(StyleSelector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static StyleSelector swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    return Handles.get(cPtr);
  }
}
