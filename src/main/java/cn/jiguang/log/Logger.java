/*
 * Thin static wrappers over android.util.Log, one per level. Each message goes through
 * String.valueOf, so a null message prints as "null". notice uses the info priority and critical
 * uses the error priority, so in logcat they look the same as info and error.
 */
package cn.jiguang.log;

import android.util.Log;

/**
 * SDK 内部日志，按级别输出到 logcat。
 */
public final class Logger {

    private Logger() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * 需要注意但不是错误的情况（比如调用顺序不对），以 info 级别输出。
     */
    public static void notice(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * 严重错误，以 error 级别输出。
     */
    public static void critical(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
