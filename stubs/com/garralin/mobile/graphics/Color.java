// Stand-in for the native map engine's Color (an ARGB colour value), plain Java.
package com.garralin.mobile.graphics;

import com.garralin.mobile.shadows.Handles;

public class Color {
  private transient long swigCPtr;
  private final int argb;

  public Color(long cPtr, boolean cMemoryOwn) {
    Color src = cMemoryOwn ? Handles.<Color>take(cPtr) : Handles.<Color>get(cPtr);
    argb = src == null ? 0 : src.argb;
    swigCPtr = Handles.id();
  }

  public Color(int argb) {
    this.argb = argb;
    swigCPtr = Handles.id();
  }

  public static long getCPtr(Color obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public int getARGB() {
    return argb;
  }

  public short getA() {
    return (short) ((argb >>> 24) & 0xff);
  }

  public short getR() {
    return (short) ((argb >>> 16) & 0xff);
  }

  public short getG() {
    return (short) ((argb >>> 8) & 0xff);
  }

  public short getB() {
    return (short) (argb & 0xff);
  }

  public boolean equals(Object o) {
    return o instanceof Color && ((Color) o).argb == argb;
  }

  public int hashCode() {
    return argb;
  }

  public String toString() {
    return String.format("Color [argb=#%08x]", argb);
  }
}
