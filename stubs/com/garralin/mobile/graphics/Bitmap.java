// Stand-in for the native map engine's Bitmap: keeps the compressed (PNG/JPEG) image bytes and the
// size read from the PNG header. The stand-in engine draws nothing, so no pixels are decoded.
package com.garralin.mobile.graphics;

import com.garralin.mobile.core.BinaryData;
import com.garralin.mobile.shadows.Handles;

public class Bitmap {
  private transient long swigCPtr;
  private final byte[] compressed;

  public Bitmap(long cPtr, boolean cMemoryOwn) {
    Bitmap src = cMemoryOwn ? Handles.<Bitmap>take(cPtr) : Handles.<Bitmap>get(cPtr);
    compressed = src == null ? new byte[0] : src.compressed;
    swigCPtr = Handles.id();
  }

  private Bitmap(byte[] compressed) {
    this.compressed = compressed;
    swigCPtr = Handles.id();
  }

  public static long getCPtr(Bitmap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static Bitmap createFromCompressed(BinaryData compressedData) {
    return new Bitmap(compressedData.getData());
  }

  /** Puts a bitmap in the engine table, for a native result the wrapper takes over. */
  public static long toHandle(byte[] compressed) {
    return Handles.put(new Bitmap(compressed));
  }

  public BinaryData compressToPNG() {
    return new BinaryData(compressed);
  }

  public long getWidth() {
    return isPng() ? readInt(16) : 0;
  }

  public long getHeight() {
    return isPng() ? readInt(20) : 0;
  }

  private boolean isPng() {
    return compressed.length >= 24 && (compressed[0] & 0xff) == 0x89 && compressed[1] == 'P';
  }

  private long readInt(int off) {
    return ((compressed[off] & 0xffL) << 24) | ((compressed[off + 1] & 0xff) << 16)
        | ((compressed[off + 2] & 0xff) << 8) | (compressed[off + 3] & 0xff);
  }
}
