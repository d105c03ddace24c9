// Stand-in for the native map engine's BitmapUtils entry points: engine bitmaps are kept as PNG
// bytes (see graphics/Bitmap); Android bitmaps are converted with the Android codecs.
package com.garralin.mobile.utils;

import android.graphics.BitmapFactory;

import com.garralin.mobile.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class BitmapUtilsModuleJNI {
  public static void delete_BitmapUtils(long ptr) {
  }

  /** Assets are not read by the stand-in engine (no asset manager is handed to it). */
  public static long BitmapUtils_loadBitmapFromAssets(String name) {
    return 0;
  }

  public static long BitmapUtils_loadBitmapFromFile(String path) {
    try {
      return Bitmap.toHandle(Files.readAllBytes(Paths.get(path)));
    } catch (IOException e) {
      return 0;
    }
  }

  public static long BitmapUtils_createBitmapFromAndroidBitmap(android.graphics.Bitmap bitmap) {
    if (bitmap == null) {
      return 0;
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
    return Bitmap.toHandle(out.toByteArray());
  }

  public static android.graphics.Bitmap BitmapUtils_createAndroidBitmapFromBitmap(long p, Bitmap bitmap) {
    byte[] png = bitmap.compressToPNG().getData();
    return BitmapFactory.decodeByteArray(png, 0, png.length);
  }
}
