/*
 * Singleton key-value store for the stats module, backed by two SharedPreferences files: one for
 * long values and one for strings. Because of this split, putLong and putString with the same key
 * never overwrite each other. Every method accepts a null Context: writes are dropped and reads
 * return the given default. Writes use apply, which updates the in-memory map at once, so a read
 * right after a write sees the new value.
 */
package cn.jiguang.stats.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 统计模块的持久化键值存储。long 与 String 分开存放，同名的键互不影响。
 */
public final class PrefStore {

    private static final String FILE_LONG = "cn.jiguang.stats.long";
    private static final String FILE_STRING = "cn.jiguang.stats.string";

    private static final PrefStore instance = new PrefStore();

    private PrefStore() {
    }

    public static PrefStore getInstance() {
        return instance;
    }

    private static SharedPreferences prefs(Context context, String name) {
        // Always goes through the application Context, so callers may pass any Context and get the
        // same files.
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putLong(Context context, String key, long value) {
        if (context != null) {
            prefs(context, FILE_LONG).edit().putLong(key, value).apply();
        }
    }

    public long getLong(Context context, String key, long defaultValue) {
        return context == null ? defaultValue : prefs(context, FILE_LONG).getLong(key, defaultValue);
    }

    public void putString(Context context, String key, String value) {
        if (context != null) {
            prefs(context, FILE_STRING).edit().putString(key, value).apply();
        }
    }

    public String getString(Context context, String key, String defaultValue) {
        return context == null ? defaultValue : prefs(context, FILE_STRING).getString(key, defaultValue);
    }
}
