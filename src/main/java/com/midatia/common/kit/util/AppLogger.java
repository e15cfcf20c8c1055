/*
 * Wraps android.util.Log behind one static switch: verbose, debug and info output happens only
 * while isDebug is true, and error always writes. Each level has a tag-less overload that uses the
 * fixed default tag.
 */
package com.midatia.common.kit.util;

import android.util.Log;

/**
 * 应用日志。{@link #isDebug} 为 false 时 log/debug/info 不输出，error 总是输出。
 */
public class AppLogger {

    private static final String DEFAULT_TAG = "AppLogger";

    /**
     * 是否输出调试日志，也决定网络请求日志的详细程度。
     */
    public static boolean isDebug = true;

    public static void log(String message) {
        log(DEFAULT_TAG, message);
    }

    public static void log(String tag, String message) {
        if (isDebug) {
            // String.valueOf turns a null message into the text "null" instead of passing null to
            // Log.
            Log.v(tag, String.valueOf(message));
        }
    }

    public static void debug(String message) {
        debug(DEFAULT_TAG, message);
    }

    public static void debug(String tag, String message) {
        if (isDebug) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void info(String message) {
        info(DEFAULT_TAG, message);
    }

    public static void info(String tag, String message) {
        if (isDebug) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void error(String message) {
        error(DEFAULT_TAG, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
