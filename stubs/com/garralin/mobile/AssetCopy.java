// Stand-in for the map SDK's AssetCopy helper: copies one asset file into a directory on storage.
package com.garralin.mobile;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopy {
  /** Copies asset {@code assetName} to {@code destDir}/{@code assetName}, making the directory. */
  public static void copyAssetToSDCard(AssetManager assets, String assetName, String destDir) throws IOException {
    File dir = new File(destDir);
    if (!dir.isDirectory() && !dir.mkdirs()) {
      throw new IOException("cannot create " + destDir);
    }
    try (InputStream in = assets.open(assetName);
         OutputStream out = new FileOutputStream(new File(dir, assetName))) {
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) > 0; ) {
        out.write(buf, 0, n);
      }
    }
  }
}
