/*
 * File helpers that return true or false instead of throwing: copyFile streams one file into
 * another path, writeStrToFile writes a string as UTF-8, and both close their streams through
 * closeQuietly.
 */
package com.garralin.configtasklib.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileUtil {

    /**
     * Copies a file, creating the target's folder. Returns false when the source is missing or
     * the copy fails.
     */
    public static boolean copyFile(String srcPath, String desPath) {
        File src = new File(srcPath);
        if (!src.isFile()) {
            return false;
        }
        File des = new File(desPath);
        File parent = des.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked; if the folder still does not exist, opening the
            // output stream throws and the method returns false.
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // FileOutputStream truncates an existing target, so the copy replaces it.
            out = new FileOutputStream(des);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on success and failure alike, and a failure to close is ignored so it cannot
            // change the returned result.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Writes text (UTF-8) to dir/fileName, replacing any old file.
     */
    public static boolean writeStrToFile(String content, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(new File(folder, fileName)), "UTF-8");
            // A null content yields an empty file.
            writer.write(content == null ? "" : content);
            writer.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(writer);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
