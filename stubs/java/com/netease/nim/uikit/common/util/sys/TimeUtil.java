// Stand-in for NetEase NIM UIKit (uikit module of the NIM demo), not served here; written from this app's calls.
package com.netease.nim.uikit.common.util.sys;

import java.util.Locale;

/**
 * Seconds as "mm:ss", or "hh:mm:ss" from one hour on.
 */
public class TimeUtil {
    public static String secToTime(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        int secs = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
