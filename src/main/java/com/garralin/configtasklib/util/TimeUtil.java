/*
 * Converts between epoch milliseconds and formatted date strings, and builds short relative labels
 * (今天, 昨天 or a date) for display. One static formatter, replaceable through setSdf, backs
 * dateToStamp(String) and stampToDate(long). The other methods take a formatter or build their own
 * per call, in the default time zone. The relative-label methods compare the year and day-of-year
 * of the timestamp with the current clock, and use isLeapYear to detect the step across a year
 * boundary. getStartTimeOfDay instead uses a Calendar in an explicit zone.
 */
package com.garralin.configtasklib.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil
{
    /**
     * Shared by every caller of dateToStamp(String) and stampToDate(long), so replacing it through
     * setSdf changes the pattern both of them use from then on.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static SimpleDateFormat getSdf() {
        return sdf;
    }

    /**
     * Replaces the formatter for all later calls of the methods that read the static field.
     */
    public static void setSdf(SimpleDateFormat sdf) {
        TimeUtil.sdf = sdf;
    }

    /*
     * 将时间转换为时间戳
     */
    public static long dateToStamp(String s) throws ParseException
    {
        //获取Data
        Date date = sdf.parse(s);
        //String转long
        return date.getTime();
    }

    /*
     * 将时间戳转换为时间
     */
    public static String stampToDate(long s)
    {
        Date date = new Date(s);
        // Formats with the shared field, so the output pattern is whatever setSdf last installed.
        return sdf.format(date);
    }

    /**
     * Same result as the overload below; only the argument order differs.
     */
    public static String stampToDate(long s, SimpleDateFormat format)
    {
        Date date = new Date(s);
        return format.format(date);
    }

    public static String stampToDate(SimpleDateFormat format, long s)
    {
        Date date = new Date(s);
        return format.format(date);
    }

    /*
     * 将时间转换为时间戳
     */
    public static String dateToStampStr(String s, String pattern) throws ParseException
    {
        //获取Data
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // A new formatter is built from pattern on each call, and the millis are returned as a
        // decimal string.
        Date date = simpleDateFormat.parse(s);
        //String转long
        return String.valueOf(date.getTime());
    }

    /*
     * 将时间转换为时间戳
     */
    public static long dateToStampLong(String s) throws ParseException
    {
        //获取Data
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Uses a fixed pattern rather than the shared field, so setSdf has no effect here.
        Date date = simpleDateFormat.parse(s);
        //return String转long
        return date.getTime();
    }

    /*
     * 将时间戳转换为时间
     */
    public static String stampToDate(String s)
    {
        // The string must hold decimal milliseconds; new Long throws NumberFormatException
        // otherwise.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        //long转String
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    public static String stampToDateYear(String s)
    {
        // Date only, with the 年/月/日 separators and no time part.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        //long转String
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    //将时间戳转换为相对日期描述（今天/昨天/具体日期）
    public static String getDateToString(long milSecond, String pattern)
    {
        // Year and day-of-year (pattern "D", 1 to 366) are read for both the timestamp and now, in
        // the default zone.
        Date date = new Date(milSecond);
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
        int day = Integer.valueOf(new SimpleDateFormat("D").format(date));

        Date curDate = new Date(System.currentTimeMillis());
        int curYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(curDate));
        int curDay = Integer.valueOf(new SimpleDateFormat("D").format(curDate));
        // Starts as 昨天, and the branches below clear it or change it to 今天.
        String state = "昨天";
        // Across a year boundary, 昨天 survives only when now is day 1 and the timestamp is the last
        // day of the previous year (day 366 if that year is leap, else 365).
        if(curYear - year == 1)
        {
            if (curDay != 1 || day != (isLeapYear(year) ? 366 : 365))
            {
                state = "";
            }
        }
        else
        {
            // Example: timestamp on day 40 and now on day 41 of the same year gives 1 and keeps
            // 昨天; a difference of 0 becomes 今天.
            int e_dayinyear = curDay - day;
            if (e_dayinyear != 1 || year != curYear)
            {
                state = "";
            }
            if(e_dayinyear == 0 && year == curYear)
            {
                state = "今天";
            }
        }
        // Not today or yesterday: same-year dates show month, day and time, older ones show the
        // full date.
        if(TextUtils.isEmpty(state))
        {
            if(year == curYear)
            {
                pattern = "MM月dd日 HH:mm";
            }
            else
            {
                pattern = "yyyy年MM月dd日";
            }
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.format(date);
        }
        else
        {
            SimpleDateFormat ft = new SimpleDateFormat("HH:mm");
            // For today the label is removed, so the result is a space followed by HH:mm; for
            // yesterday it is 昨天, a space and HH:mm.
            return state.replace("今天", "") + " " +ft.format(date);
        }
    }

    //判断是否是闰年，（year % 4 == 0 && year % 100 != 0）||（year % 400 == 0）
    private static boolean isLeapYear(int year)
    {
        // A century year is leap only when divisible by 400; other years are leap when divisible
        // by 4.
        return (year % 400 == 0) || (year % 4 == 0 && year % 100 != 0);
    }

    //将时间戳转换为相对日期描述（今天显示时间，昨天显示“昨天”，其余显示日期）
    public static String getDateToString2(long milSecond)
    {
        // Same year and day-of-year comparison as getDateToString, but today shows only HH:mm,
        // yesterday only 昨天, and other days only a date.
        Date date = new Date(milSecond);
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
        int day = Integer.valueOf(new SimpleDateFormat("D").format(date));

        Date curDate = new Date(System.currentTimeMillis());
        int curYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(curDate));
        int curDay = Integer.valueOf(new SimpleDateFormat("D").format(curDate));
        String state = "";
        // Day 1 of this year is yesterday only when the timestamp is the last day (365, or 366 in
        // a leap year) of the year before.
        if(curYear - year == 1)
        {
            if (curDay == 1 && day == (isLeapYear(year) ? 366 : 365))
            {
                state = "昨天";
            }
        }
        else if (year == curYear)
        {
            // Reached only within the same year, so a plain day-of-year difference of 1 or 0
            // decides the label.
            int e_dayinyear = curDay - day;
            if (e_dayinyear == 1)
            {
                state = "昨天";
            }
            if(e_dayinyear == 0)
            {
                state = "今天";
            }
        }
        // Dates in the current year drop the year; earlier or later years keep it.
        if(TextUtils.isEmpty(state))
        {
            String pattern = null;
            if(year == curYear)
            {
                pattern = "MM月dd日";
            }
            else
            {
                pattern = "yyyy年MM月dd日";
            }
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.format(date);
        }
        else
        {
            // Yesterday returns the bare label with no time.
            if("昨天".equals(state))
            {
                return "昨天";
            }
            SimpleDateFormat ft = new SimpleDateFormat("HH:mm");
            return ft.format(date);
        }
    }

    /**
     * A string counts as a formatted date only if it contains '-'; null or plain digit strings do
     * not.
     */
    private static boolean isTimeInDate(String strTime)
    {
        if(strTime != null && strTime.contains("-"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /*
     *功能：
     *将参数date格式的字符串换成long毫秒数
     *@param SimpleDateFormat sdf
     *@param String   date        -- 需要转换毫秒数的date格式字符串
     *@return long    time        -- date字符串 对应的毫秒数
     *
     */
    public static long dateToStamp(SimpleDateFormat sdf , String date) {
        // A parse failure is only printed, so the result is 0, the same as a parsed epoch-start
        // instant.
        long time = 0;
        try {
            Date d = sdf.parse(date);
            time = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /*
     *功能：将参数date格式的字符串换成毫秒数的String
     *@param String   date                -- 需要转换为毫秒数的的date格式字符串
     *@param SimpleDateFormat [sdf]       -- 格式化后的 date
     *@return String date                 -- 形参对应的毫秒数，解析失败返回null
     *
     */
    public static String dateToStamp(String date, SimpleDateFormat sdf) {
        // A string without '-' is taken as already being milliseconds and is returned unchanged;
        // null also comes back as null, and a failed parse gives null.
        if(isTimeInDate(date)) {            //判断string date 是不是时间格式 ：date 是时间格式
            try {
                //将此时间字符串转成毫秒数，再转为字符串
                date = "" + sdf.parse(date).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
        }
        return date;                        // date是纯数字串，直接将此字符串返回
    }

    /**
     * Returns the millis of 00:00:00.000 on the calendar day that holds milSecond, as seen in the
     * given zone.
     */
    public static long getStartTimeOfDay(long milSecond, String timeZone)
    {
        // A null or empty zone falls back to GMT+8; TimeZone.getTimeZone returns GMT for an ID it
        // does not recognise.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone((TextUtils.isEmpty(timeZone) ? "GMT+8" : timeZone)));
        calendar.setTimeInMillis(milSecond);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
