/*
 * Parses and formats dates with SimpleDateFormat in the default locale, using DEFAULT_PATTERN
 * whenever a pattern is null or empty, and classifies a time as today or yesterday by counting
 * calendar days. A new formatter is built on each call, so no formatter instance is shared between
 * threads. A failed parse becomes null, and formatting a null Date gives the empty string.
 */
package com.midatia.common.kit.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的解析与格式化。服务器时间的格式为 {@link #DEFAULT_PATTERN}。
 */
public class DateUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static String pattern(String pattern) {
        return TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern;
    }

    /**
     * 按 {@link #DEFAULT_PATTERN} 解析，失败时返回 null。
     */
    public static Date parseDate(String text) {
        return parseDate(text, DEFAULT_PATTERN);
    }

    /**
     * 按给定格式解析，失败时返回 null。
     */
    public static Date parseDate(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // The text is trimmed first; parse needs only the start of the text to match the
            // pattern and does not require the whole text to be used.
            return new SimpleDateFormat(pattern(pattern), Locale.getDefault()).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 格式化毫秒时间；格式为空时用 {@link #DEFAULT_PATTERN}。
     */
    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern(pattern), Locale.getDefault()).format(new Date(millis));
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : formatDate(date.getTime(), pattern);
    }

    /**
     * 把服务器时间转为显示用的 "yyyy-MM-dd HH:mm"；无法解析时原样返回。
     */
    public static String formatDate(String serverTime) {
        Date date = parseDate(serverTime);
        // Text that cannot be parsed comes back unchanged, and null becomes "", so the result is
        // never null.
        return date == null ? (serverTime == null ? "" : serverTime) : formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
    }

    public static boolean isToday(long millis) {
        return daysBefore(millis) == 0;
    }

    public static boolean isYesterday(long millis) {
        return daysBefore(millis) == 1;
    }

    /**
     * @return millis 所在日期比今天早几天（按自然日）。
     */
    private static int daysBefore(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        // In the same year the day-of-year values are subtracted directly, e.g. today day 40 and
        // the given time on day 39 gives 1 (yesterday); a time later in the year gives a negative
        // count.
        if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return today.get(Calendar.DAY_OF_YEAR) - day.get(Calendar.DAY_OF_YEAR);
        }
        // Across a year boundary both calendars are cut to midnight and the millisecond gap is
        // divided by one day; rounding absorbs the hour that a daylight-saving switch can add or
        // remove, e.g. 23 hours rounds to 1 day.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return (int) Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / 86400000.0);
    }
}
