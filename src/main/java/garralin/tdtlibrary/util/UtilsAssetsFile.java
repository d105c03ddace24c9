package garralin.tdtlibrary.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 资源文件导出
 */
public class UtilsAssetsFile {

    /**
     * Copies asset {@code assetName} to the file {@code destPath}. An existing file is kept unless
     * {@code overwrite}. Returns whether the file is there afterwards.
     */
    public static boolean exportAssetFile(Context context, String assetName, String destPath, boolean overwrite) {
        File dest = new File(destPath);
        if (dest.exists() && !overwrite) {
            return true;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            dest.delete();
            return false;
        }
    }
}
