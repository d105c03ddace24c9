/*
 * Turns a picked file's Uri into a local path. The display name is queried first and the bytes are
 * streamed afterwards, so a failed name query only changes the file name, while a failed copy
 * makes the whole call return null.
 */
package com.garralin.cq_contacts.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选文件返回的Uri转成本地文件路径。
 */
public class ContentUriUtil {

    /**
     * file:// 直接取路径；content:// 把内容复制到应用缓存目录下同名文件，返回该路径；失败返回null。
     */
    public static String getPathByOS(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The last path segment is the name used when the provider gives no display name or the
        // query throws.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        // getName() strips any directory part from the provider's name, so the copy lands directly
        // in the cache directory. A file of the same name already there is overwritten.
        File out = new File(context.getCacheDir(), name == null ? "file" : new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports no more bytes.
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
