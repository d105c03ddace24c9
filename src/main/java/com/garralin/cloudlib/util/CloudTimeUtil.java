package com.garralin.cloudlib.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reads the query time the server sends: epoch milliseconds, or a date text.
 */
public class CloudTimeUtil {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** Milliseconds of the time, 0 when it is empty or not readable. */
    public static long parseServiceTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String t = time.trim();
        try {
            return (long) Double.parseDouble(t);
        } catch (NumberFormatException ignored) {
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(t).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }
}
