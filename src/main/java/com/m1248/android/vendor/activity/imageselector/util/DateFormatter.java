/*
 * Formats millisecond timestamps as date strings, and turns a file's last-modified time into a
 * yyyy-MM-dd day.
 */
package com.m1248.android.vendor.activity.imageselector.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String format(long time, String pattern) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(new Date(time));
    }

    public static String formatDate(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String formatFileModified(String filePath) {
        java.io.File file = new File(filePath);
        // A path with no file gives the fixed epoch-day string instead of reading its modification
        // time.
        return file.exists() ? formatDate(file.lastModified()) : "1970-01-01";
    }
}
