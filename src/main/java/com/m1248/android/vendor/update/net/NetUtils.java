/*
 * Formats byte counts as readable sizes, stepping by 1024 per unit.
 */
package com.m1248.android.vendor.update.net;

import java.text.DecimalFormat;

/**
 * 下载相关的格式化。
 */
public class NetUtils {

    /**
     * 把字节数写成易读的大小，如 1536 变为 1.5KB；不是数字时原样返回。
     */
    public static String formatSize(String bytes) {
        double size;
        try {
            // A null or non-numeric input throws inside the try and is returned unchanged.
            size = Double.parseDouble(bytes.trim());
        } catch (Exception e) {
            return bytes;
        }
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Scaling stops at GB, so 5120 GB is not shown in a larger unit. Example: 1536 becomes 1.5
        // with unit 1, giving 1.5KB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // The pattern "#.##" drops trailing zeros, so 1024 gives 1KB.
        return new DecimalFormat("#.##").format(size) + units[unit];
    }
}
