// Stand-in for NetEase NIM UIKit (uikit module of the NIM demo), not served here; written from this app's calls.
package com.netease.nim.uikit.common.util.file;

import java.text.DecimalFormat;

/**
 * File size text, e.g. 1536 gives "1.50 KB".
 */
public class FileUtil {
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    public static String formatFileSize(long size) {
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return (unit == 0 ? String.valueOf(size) : new DecimalFormat("0.00").format(value)) + " " + UNITS[unit];
    }
}
