// Stand-in for the native map engine's core.BinaryData (a byte buffer), plain Java.
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.Handles;

public class BinaryData {
  private transient long swigCPtr;
  private final byte[] data;

  public BinaryData(long cPtr, boolean cMemoryOwn) {
    BinaryData src = cMemoryOwn ? Handles.<BinaryData>take(cPtr) : Handles.<BinaryData>get(cPtr);
    data = src == null ? new byte[0] : src.data;
    swigCPtr = Handles.id();
  }

  public BinaryData() {
    this(new byte[0]);
  }

  public BinaryData(byte[] data) {
    this.data = data.clone();
    swigCPtr = Handles.id();
  }

  public static long getCPtr(BinaryData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long size() {
    return data.length;
  }

  public byte[] getData() {
    return data.clone();
  }
}
