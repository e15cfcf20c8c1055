/*
 * Turns a date string into a Chinese relative label or a normalized absolute date, both through
 * the external DateUtils parser and formatter with PATTERN.
 */
package com.m1248.android.vendor.format;

import android.text.format.DateUtils;


public class DateFormatter {
    public static final long MINUTE_MILLIS = DateUtils.MINUTE_IN_MILLIS;
    public static final long HOUR_MILLIS = DateUtils.HOUR_IN_MILLIS;
    public static final long DAY_MILLIS = DateUtils.DAY_IN_MILLIS;
    /**
     * A month is taken as a flat 30 days, and only the relative cutoff uses it.
     */
    public static final long MONTH_MILLIS = 30*DAY_MILLIS;
    public static final String PATTERN = "yyyy/MM/dd HH:mm:ss";
    public static final String justNow = "刚刚";

    public static String relativeTime(String date) {
        long time = com.midatia.common.kit.utils.DateUtils.parseDate(date).getTime();
        // Future times (negative duration) and anything 30 days or older fall back to the absolute
        // PATTERN form. Counts are truncated by integer division: 90 minutes is 5,400,000 ms, and
        // 5,400,000 / 3,600,000 = 1, giving "1小时前".
        long duration = System.currentTimeMillis() - time;
        if(duration < 0)
            return com.midatia.common.kit.utils.DateUtils.formatDate(time, PATTERN);
        if(duration < MINUTE_MILLIS) {
            return justNow;
        }
        if(duration < HOUR_MILLIS) {
            return duration/MINUTE_MILLIS + "分钟前";
        }
        if(duration < DAY_MILLIS) {
            return duration/HOUR_MILLIS + "小时前";
        }
        if(duration < MONTH_MILLIS) {
            return duration/DAY_MILLIS + "天前";
        }
        return com.midatia.common.kit.utils.DateUtils.formatDate(time, PATTERN);
    }

    public static String normalizeDate(String date) {
        return com.midatia.common.kit.utils.DateUtils.formatDate(com.midatia.common.kit.utils.DateUtils.parseDate(date).getTime(), PATTERN);
    }
}
