/*
 * Converts between epoch-millisecond timestamps and date text through SimpleDateFormat, and builds
 * short relative labels for display. One static formatter with pattern yyyy-MM-dd HH:mm:ss is
 * shared by dateToStamp(String) and stampToDate(long). setSdf replaces it for every later caller
 * of those two, while the other methods build their own formatter or take one as an argument. The
 * relative labels compare the year and day-of-year of the timestamp with the current clock in the
 * default time zone.
 */
package com.garralin.core.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * Shared mutable state: every caller of the single-format helpers uses this one instance until
     * setSdf swaps it.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static SimpleDateFormat getSdf() {
        return sdf;
    }

    public static void setSdf(SimpleDateFormat sdf) {
        TimeUtil.sdf = sdf;
    }

    public static long dateToStamp(String s) throws ParseException {
        // Parses with the shared formatter; text that does not match throws ParseException to the
        // caller.
        Date date = sdf.parse(s);
        return date.getTime();
    }

    public static String stampToDate(long s) {
        Date date = new Date(s);
        return sdf.format(date);
    }

    /**
     * Both overloads that take a formatter do the same thing; only the argument order differs.
     */
    public static String stampToDate(long s, SimpleDateFormat sdf) {
        Date date = new Date(s);
        return sdf.format(date);
    }

    public static String stampToDate(SimpleDateFormat sdf, long s) {
        Date date = new Date(s);
        return sdf.format(date);
    }

    public static String dateToStampStr(String s, String format) throws ParseException {
        // Uses the given pattern in the default locale and returns the milliseconds as decimal
        // text.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Date date = sdf.parse(s);
        return String.valueOf(date.getTime());
    }

    public static long dateToStampLong(String s) throws ParseException {
        // Builds a fresh formatter with a fixed pattern, so a formatter installed through setSdf
        // does not affect it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = sdf.parse(s);
        return date.getTime();
    }

    public static String stampToDate(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Long.valueOf throws NumberFormatException for text that is not a whole number.
        long stamp = Long.valueOf(s);
        Date date = new Date(stamp);

        return simpleDateFormat.format(date);
    }

    public static String stampToDateYear(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        long stamp = Long.valueOf(s);
        Date date = new Date(stamp);

        return simpleDateFormat.format(date);
    }

    /**
     * 简化时间显示
     * 在本年内：
     * 1、今天：属于哪天只显示小时分钟（时分）
     * 2、昨天：昨天加小时分钟（昨天 时分）
     * 3、本年其它：（月日 时分）
     *在本年外：
     * 1、年 月日
     *
     * @param lDate      要格式化的日期
     * @param dateFormat 日期格式
     */
    public static String getDateToString(long lDate, String dateFormat) {
        Date date = new Date(lDate);
        // Pattern "D" is day of year, 1 to 365 or 366, and is compared below to tell today and
        // yesterday apart.
        int yearOfDate = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
        int dayOfDate = Integer.valueOf(new SimpleDateFormat("D").format(date));

        Date currentDate = new Date(System.currentTimeMillis());
        int yearOfNow = Integer.valueOf(new SimpleDateFormat("yyyy").format(currentDate));
        int dayOfNow = Integer.valueOf(new SimpleDateFormat("D").format(currentDate));
        //判断是否在同一年
        String result = "";
        // A timestamp in the previous year counts as yesterday only if today is day 1 and the
        // timestamp fell on that year's last day: 366 in a leap year (divisible by 400, or by 4
        // and not by 100), otherwise 365.
        if (yearOfNow - yearOfDate == 1) {
            //在去年
            int yearOfTotal = 0;
            if ((yearOfDate % 400 == 0) || (yearOfDate % 4 == 0 && yearOfDate % 100 != 0)) {
                yearOfTotal = 366;
            } else {
                yearOfTotal = 365;
            }
            if (dayOfNow == 1 && (dayOfDate == yearOfTotal)) {
                result = "昨天";
            }
        } else if (yearOfNow == yearOfDate) {
            // A later day in the current year gives a negative difference and falls through to the
            // month-day pattern.
            int dayDiff = dayOfNow - dayOfDate;
            if (dayDiff == 1) {
                //昨天
                result = "昨天";
            }
            if (dayDiff == 0) {
                //今天
                result = "今天";
            }
        }
        String formatData;
        if (TextUtils.isEmpty(result)) {
            String pattern = "";
            if (yearOfDate == yearOfNow) {
                pattern = "MM月dd日 HH:mm";
            } else {
                pattern = "yyyy年MM月dd日";
            }
            formatData = new SimpleDateFormat(pattern).format(date);
        } else {
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            // Today becomes " HH:mm" with a leading space, because "今天" is removed but the
            // separator is kept; yesterday becomes "昨天 HH:mm".
            formatData = result.replace("今天", "") + " " + timeFormat.format(date);
        }
        return formatData;
    }


    /**
     * Same today/yesterday test as getDateToString, but today shows only HH:mm, yesterday only
     * "昨天", other days this year MM月dd日, and other years yyyy年MM月dd日.
     */
    public static String getDateToString2(long time) {
        Date d = new Date(time);
        int yearOfDate = Integer.valueOf(new SimpleDateFormat("yyyy").format(d));
        int dayOfDate = Integer.valueOf(new SimpleDateFormat("D").format(d));

        Date currentDate = new Date(System.currentTimeMillis());
        int yearOfNow = Integer.valueOf(new SimpleDateFormat("yyyy").format(currentDate));
        int dayOfNow = Integer.valueOf(new SimpleDateFormat("D").format(currentDate));
        //判断是否在同一年
        String result = "";
        if (yearOfNow - yearOfDate == 1) {
            //在去年
            int yearOfTotal = 0;
            if ((yearOfDate % 400 == 0) || (yearOfDate % 4 == 0 && yearOfDate % 100 != 0)) {
                yearOfTotal = 366;
            } else {
                yearOfTotal = 365;
            }
            if (dayOfNow == 1 && (dayOfDate == yearOfTotal)) {
                result = "昨天";
            }
        } else if (yearOfNow == yearOfDate) {
            int dayDiff = dayOfNow - dayOfDate;
            if (dayDiff == 1) {
                //昨天
                result = "昨天";
            }
            if (dayDiff == 0) {
                //今天
                result = "今天";
            }
        }
        String formatData;
        if (TextUtils.isEmpty(result)) {
            String pattern = "";
            if (yearOfDate == yearOfNow) {
                pattern = "MM月dd日";
            } else {
                pattern = "yyyy年MM月dd日";
            }
            formatData = new SimpleDateFormat(pattern).format(d);
        } else {
            if ("昨天".equals(result)) {
                formatData = "昨天";
            } else {
                formatData = new SimpleDateFormat("HH:mm").format(d);
            }
        }
        return formatData;
    }


    private static boolean isTimeInDate(String strTime) {
        if (strTime == null)
            return false;
        // Text containing "-" counts as a date; dateToStamp(String, SimpleDateFormat) uses this to
        // decide whether to parse at all.
        if (strTime.contains("-"))
            return true;
        return false;
    }

    public static long dateToStamp(SimpleDateFormat sdf, String strTime) {
        {
            try {
                // A parse failure is printed and mapped to 0, so 0 doubles as the error value.
                return sdf.parse(strTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    /**
     * 将时间转时间戳字符串，如果不是时间则原文返回
     */
    public static String dateToStamp(String strTime, SimpleDateFormat sdf)
    {
        // Text without "-" comes back unchanged, and null returns null; a parse failure below also
        // returns null.
        if (!isTimeInDate(strTime))
            return strTime;

        try {
            return sdf.parse(strTime).getTime() + "";
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取指定时间戳当天 00:00:00 时间戳
     * @param now 时间戳当前时间
     * @param timeZone 时区，如 GMT+8
     */
    public static long getStartTimeOfDay(long now, String timeZone) {
        //防空处理
        if (TextUtils.isEmpty(timeZone)) timeZone = "GMT+8";

        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise. Clearing the
        // hour, minute, second and millisecond keeps the calendar day in that zone, so
        // 15:30:12.345 there maps to 00:00:00.000 of the same day.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
        calendar.setTimeInMillis(now);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    public static int getYearOfDate(java.util.Date date) {
        // Calendar.getInstance uses the default time zone and locale, so the year is the one in
        // that zone.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }

}
