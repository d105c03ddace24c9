package com.garralin.core.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public class FileUtil {

    /**
     * The external storage root; the app's folders hang below it.
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean mkDirs(String dirPath) {
        File dir = new File(dirPath);
        return dir.exists() || dir.mkdirs();
    }

    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        return file.isFile() && file.delete();
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirWihtFile(child);
                } else {
                    child.delete();
                }
            }
        }
        dir.delete();
    }

    /**
     * Copies srcPath to destPath (creating its folder); false if the source is missing or the
     * copy fails.
     */
    public static boolean copyFile(String srcPath, String destPath) {
        File src = new File(srcPath);
        if (!src.isFile()) {
            return false;
        }
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies srcDir/srcName to dstDir/dstName; progress is not reported (may be null). On failure
     * the reason is appended to err and false is returned.
     */
    public static boolean copyFile(String srcDir, String srcName, String dstDir, String dstName, Object progress, StringBuffer err) {
        boolean copied = copyFile(srcDir + File.separator + srcName, dstDir + File.separator + dstName);
        if (!copied && err != null) {
            err.append("copyFile failed: ").append(srcName);
        }
        return copied;
    }

    /**
     * Writes content (UTF-8) to dirPath/fileName, replacing it; false on failure.
     */
    public static boolean writeStrToFile(String content, String dirPath, String fileName) {
        if (!mkDirs(dirPath)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(dirPath, fileName))) {
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * MD5 of the file's bytes as 32 lowercase hex characters; "" if it can't be read.
     */
    public static String getMD5Three(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return MD5.toHex(digest.digest());
        } catch (Exception e) {
            return "";
        }
    }
}
