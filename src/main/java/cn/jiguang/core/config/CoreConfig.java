/*
 * Holds process-wide core settings: a random per-install uid and two report switches kept in one
 * SharedPreferences file, plus three device strings held only in static fields. Every persisted
 * access first resolves the Application by reflection. Before an Application exists, getUid
 * returns 0, isReady is false and the setters do nothing. The three device strings are set
 * independently and joined by getCoreProps, and the timestamp helpers all read the same wall
 * clock.
 */
package cn.jiguang.core.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * 核心模块的全局配置：设备标识（uid）、上报开关与设备信息。
 * 开关和 uid 保存在 SharedPreferences 中；Context 取自当前进程的 Application。
 */
public final class CoreConfig {

    private static final String PREFS = "cn.jiguang.core.config";
    private static final String KEY_UID = "uid";
    private static final String KEY_CRASH_REPORT = "crash_report";
    private static final String KEY_REPORT = "report";

    /**
     * In memory only, so these are lost when the process ends; getCoreProps reads all three
     * together under the class lock.
     */
    private static String sStoredId;
    private static String sImei;
    private static String sMacAddress;

    private CoreConfig() {
    }

    private static Context context() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception ignored) {
            // 不在应用进程中
            return null;
        }
    }

    private static SharedPreferences prefs() {
        Context context = context();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * @return 是否可以读写配置（已经有应用 Context）。
     */
    public static boolean isReady() {
        return prefs() != null;
    }

    /**
     * @return 本机安装的标识，首次调用时随机生成并保存；不可用时为 0。
     */
    public static synchronized long getUid() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return 0L;
        }
        long uid = prefs.getLong(KEY_UID, 0L);
        // A stored value of 0 or below means no uid yet, so a new one is drawn and saved.
        if (uid <= 0L) {
            // Masking with Long.MAX_VALUE clears the sign bit to keep the uid positive. The single
            // case that masks to 0 is bumped to 1, so the next call finds a valid uid instead of
            // generating again.
            uid = new SecureRandom().nextLong() & Long.MAX_VALUE;
            if (uid == 0L) {
                uid = 1L;
            }
            prefs.edit().putLong(KEY_UID, uid).apply();
        }
        return uid;
    }

    public static boolean isCrashReportEnabled() {
        SharedPreferences prefs = prefs();
        // Unlike isReportEnabled, this defaults to true when no Context is available.
        // isReportAllowed adds the isReady check to give false in that case.
        return prefs == null || prefs.getBoolean(KEY_CRASH_REPORT, true);
    }

    public static void setCrashReportEnabled(boolean enabled) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_CRASH_REPORT, enabled).apply();
        }
    }

    /**
     * @return 统计数据是否上报。
     */
    public static boolean isReportEnabled() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(KEY_REPORT, true);
    }

    /**
     * @return 崩溃数据现在能否上报：已开启并且配置可用。
     */
    public static boolean isReportAllowed() {
        return isReady() && isCrashReportEnabled();
    }

    /**
     * @return 当前时间（毫秒）。
     */
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * @return 记录崩溃的时间（毫秒）。
     */
    public static long getCrashTime() {
        return getTimestamp();
    }

    /**
     * @return 生成上报数据的时间（毫秒）。
     */
    public static long getReportTime() {
        return getTimestamp();
    }

    public static synchronized void setStoredId(String storedId) {
        sStoredId = storedId;
    }

    public static synchronized void setImei(String imei) {
        sImei = imei;
    }

    public static synchronized void setMacAddress(String macAddress) {
        sMacAddress = macAddress;
    }

    /**
     * @return 设备信息（存储的 id、IMEI、MAC，以 | 分隔）；都未设置时为 null。
     */
    public static synchronized String getCoreProps() {
        if (sStoredId == null && sImei == null && sMacAddress == null) {
            return null;
        }
        // Missing parts become empty fields so the string always has three fields, e.g. only an
        // IMEI of "123 " gives "|123|".
        return (sStoredId == null ? "" : sStoredId.trim()) + "|" + (sImei == null ? "" : sImei.trim())
                + "|" + (sMacAddress == null ? "" : sMacAddress.trim());
    }
}
