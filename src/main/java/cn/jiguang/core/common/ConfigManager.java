/*
 * Reads per-SDK configuration from two places. The first is the manifest meta-data entry named
 * sdkName plus "_APPKEY", reached through the process's Application, which is found by reflection.
 * The second is a comma-separated string stored in one SharedPreferences file per SDK. getSdkValue
 * is static and needs no Context; it falls back to the default whenever the Application, the
 * meta-data bundle or the entry is missing. getValues runs on the shared singleton, takes the
 * caller's Context and keeps nothing between calls.
 */
package cn.jiguang.core.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * 各 SDK 的配置：清单 meta-data 中的 {SDK}_APPKEY，以及按 SDK 保存的配置值。
 */
public final class ConfigManager {

    /**
     * 值的类型：byte。
     */
    private static final int TYPE_BYTE = 16;

    private static final String PREFS_PREFIX = "cn.jiguang.config.";

    private static final ConfigManager instance = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    /**
     * Reflectively calls ActivityThread.currentApplication(); any failure, including a missing
     * class or method or a failed cast, yields null, which callers treat as not configured.
     */
    private static Context appContext() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param sdkName      SDK 名称，例如 JPUSH
     * @param defaultValue 没有配置时返回的值
     * @return 应用清单 meta-data 中 sdkName + "_APPKEY" 的值
     */
    public static String getSdkValue(String sdkName, String defaultValue) {
        Context context = appContext();
        if (context == null) {
            return defaultValue;
        }
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = ai.metaData;
            // The entry may hold a non-string type such as an Integer, so String.valueOf turns
            // whatever value is stored into text.
            Object value = meta == null ? null : meta.get(sdkName + "_APPKEY");
            return value == null ? defaultValue : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }
    }

    /**
     * 读取某个 SDK 保存的配置值。
     *
     * @param type     值的类型，16 为 byte，其他按字符串返回
     * @param key      配置名
     * @param maxCount 最多返回几个值
     * @return 找到的值，没有时为空列表
     */
    public ArrayList<Object> getValues(Context context, String sdkName, int type, String key, int maxCount) {
        ArrayList<Object> values = new ArrayList<>();
        if (context == null || maxCount <= 0) {
            return values;
        }
        // Each SDK has its own file, e.g. sdkName JPUSH reads the file "cn.jiguang.config.JPUSH".
        SharedPreferences prefs = context.getSharedPreferences(PREFS_PREFIX + sdkName, Context.MODE_PRIVATE);
        String raw = prefs.getString(key, null);
        if (raw == null) {
            return values;
        }
        // The cap is checked before each item, so maxCount bounds the result. With type 16, "1,
        // x,3" gives [1, 3], because the unparseable item is skipped without counting. Read as
        // strings, the same input gives ["1", " x", "3"] untrimmed.
        for (String item : raw.split(",")) {
            if (values.size() >= maxCount) {
                break;
            }
            if (type == TYPE_BYTE) {
                try {
                    values.add(Byte.valueOf(item.trim()));
                } catch (NumberFormatException ignored) {
                }
            } else {
                values.add(item);
            }
        }
        return values;
    }
}
