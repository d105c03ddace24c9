/*
 * Helps the chat handle received files. formatFileSize turns a byte count into a short label, and
 * getFileName and getFileSuff cut a path down to its last segment and its dotted suffix.
 * openAndroidFile maps that suffix to a MIME type and hands the file to another app through an
 * ACTION_VIEW intent.
 */
package com.garralin.cq_contacts.gallery.record;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.Locale;

/**
 * 聊天文件：大小、文件名、后缀，以及用系统应用打开收到的文件。
 */
public class FileUtils {
    /** 正在显示文档的阅读视图（界面停止时 onStop）。 */
    public static TbsReaderView readerView;

    /** 1023 得 "1023B"，1536 得 "1.50KB"，以此类推到 GB。 */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        // Each pass divides by 1024 and moves up one unit, and the loop stops at GB. For example,
        // 2048 GB stays as "2048.00GB" rather than moving to a larger unit.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.getDefault() sets the decimal mark, so some locales print "1,50KB".
        return String.format(Locale.getDefault(), "%.2f%s", value, units[unit]);
    }

    /** 路径的最后一段（文件名，含后缀）。 */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return new File(path).getName();
    }

    /** 带点的后缀，如 ".pdf"；没有后缀时返回 ""。 */
    public static String getFileSuff(String path) {
        String name = getFileName(path);
        // lastIndexOf keeps only the final suffix, so "a.tar.gz" gives ".gz". A name such as
        // ".profile" returns the whole name.
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /** 按后缀找类型，交给能打开它的应用；没有这样的应用时提示。 */
    public static void openAndroidFile(String path, Activity activity) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        String ext = getFileSuff(path);
        String mime = ext.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.substring(1).toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
