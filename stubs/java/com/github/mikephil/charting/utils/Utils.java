// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), not served here; written from this app's calls.
package com.github.mikephil.charting.utils;

import android.os.Build;

/**
 * Platform helpers.
 */
public class Utils {
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
