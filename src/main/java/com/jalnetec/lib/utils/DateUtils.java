/*
 * Converts between Date, pattern strings and epoch milliseconds using a new SimpleDateFormat on
 * every call, and renders the time left until an expiry timestamp as days, hours and minutes. The
 * long-based methods format and then re-parse through the pattern, so any precision finer than the
 * pattern is dropped.
 */
package com.jalnetec.lib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * @param date    Date 对象
     * @param pattern 日期字符串格式
     * @return String 字符串日期
     */
    public static String dateToString(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * @param time 毫秒
     * @param pattern 时间格式
     * @return 时间
     */
    public static String longToString(long time, String pattern) throws ParseException {
        return dateToString(longToDate(time, pattern), pattern);
    }

    /**
     * @param time 毫秒
     * @param pattern 时间格式
     * @return 时间
     */
    public static Date longToDate(long time, String pattern) throws ParseException {
        // Formatting then parsing truncates to the pattern's fields; with pattern yyyy-MM-dd,
        // every time within a day comes back as that day's midnight.
        String result = dateToString(new Date(time), pattern);
        return stringToDate(result, pattern);
    }

    /**
     * @param str 字符串日期
     * @param pattern 日期字符串格式
     * @return Date 返回日期对象
     */
    public static Date stringToDate(String str, String pattern) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.parse(str);
    }

    public static String getRestTime(String time) {
        String result = "";
        // A blank value, the literal text null, or an unparseable time all yield an empty string
        // instead of an exception.
        if (TextUtils.isEmpty(time) || time.equals("null")) {
            return result;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        Date expiryDate = null;
        try {
            expiryDate = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (expiryDate == null) {
            return result;
        }
        Date nowDate = new Date();

        // A past expiry makes diff negative and gives an empty result. For example, diff
        // 90,061,000 ms is 1501 minutes, 25 hours and 1 day, which prints 1天1小时1分钟. Zero parts are
        // omitted and seconds are dropped.
        long diff = expiryDate.getTime() - nowDate.getTime();
        long minutes = diff / 1000 / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        String day = "" + days;
        String hour = "" + hours % 24;
        String minute = "" + minutes % 60;
        if (diff < 0) {
            result = "";
        } else {
            if (!TextUtils.isEmpty(day) && !day.equals("0")) {
                result += day + "天";
            }
            if (!TextUtils.isEmpty(hour) && !hour.equals("0")) {
                result += hour + "小时";
            }
            if (!TextUtils.isEmpty(minute) && !minute.equals("0")) {
                result += minute + "分钟";
            }
        }

        return result;
    }
}
