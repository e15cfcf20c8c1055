package com.midatia.common.cache;

import android.content.Context;

import com.midatia.common.kit.app.BaseApplication;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.utils.HashUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 带过期时间的键值缓存，用于列表接口的响应数据。
 * <p>所有条目都放在内存中；mode 为 {@link #MODE_DISK} 时同时写入缓存目录下的文件，
 * 进程重启后仍可读到。过期的条目在读取时删除。
 */
public class CacheManager {

    private static final String TAG = "CacheManager";

    /**
     * 只保存在内存中。
     */
    public static final int MODE_MEMORY = 0;
    /**
     * 同时保存在内存和磁盘文件中。
     */
    public static final int MODE_DISK = 1;

    private static final String DIR_NAME = "midatia_cache";

    private static final Map<String, Entry> sMemory = new HashMap<>();
    /**
     * 内存中的条目属于哪个 Application；换了 Application（比如进程内重新创建）时清空。
     */
    private static Context sOwner;

    private static class Entry {
        final byte[] data;
        final long expireAt;

        Entry(byte[] data, long expireAt) {
            this.data = data;
            this.expireAt = expireAt;
        }

        boolean isExpired() {
            return expireAt > 0 && System.currentTimeMillis() > expireAt;
        }
    }

    /**
     * 保存数据。
     *
     * @param key    键，为空时不保存
     * @param data   数据
     * @param expire 有效时长（毫秒），小于等于 0 表示不过期
     * @param mode   {@link #MODE_MEMORY} 或 {@link #MODE_DISK}
     */
    public static synchronized void put(String key, byte[] data, long expire, int mode) {
        if (key == null || key.length() == 0 || data == null) {
            return;
        }
        checkOwner();
        Entry entry = new Entry(data, expire > 0 ? System.currentTimeMillis() + expire : 0);
        sMemory.put(key, entry);
        File file = fileOf(key);
        if (file == null) {
            return;
        }
        if (mode == MODE_DISK) {
            writeFile(file, entry);
        } else if (file.exists()) {
            // 改为只存内存时，旧的磁盘数据不再有效
            file.delete();
        }
    }

    /**
     * @return 未过期的数据（UTF-8 文本），没有时返回 null。
     */
    public static synchronized String getString(String key) {
        byte[] data = get(key);
        if (data == null) {
            return null;
        }
        try {
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    private static byte[] get(String key) {
        if (key == null || key.length() == 0) {
            return null;
        }
        checkOwner();
        Entry entry = sMemory.get(key);
        if (entry == null) {
            File file = fileOf(key);
            entry = file == null ? null : readFile(file);
            if (entry != null) {
                sMemory.put(key, entry);
            }
        }
        if (entry == null) {
            return null;
        }
        if (entry.isExpired()) {
            remove(key);
            return null;
        }
        return entry.data;
    }

    /**
     * 删除数据，key 为空时什么也不做。
     */
    public static synchronized void remove(String key) {
        if (key == null || key.length() == 0) {
            return;
        }
        checkOwner();
        sMemory.remove(key);
        File file = fileOf(key);
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    private static void checkOwner() {
        Context context = BaseApplication.context();
        if (context != sOwner) {
            sOwner = context;
            sMemory.clear();
        }
    }

    private static File fileOf(String key) {
        Context context = sOwner;
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), DIR_NAME);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, HashUtils.hash(key));
    }

    private static void writeFile(File file, Entry entry) {
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(file));
            out.writeLong(entry.expireAt);
            out.writeInt(entry.data.length);
            out.write(entry.data);
        } catch (IOException e) {
            AppLogger.error(TAG, "write cache failed:" + e.getMessage());
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static Entry readFile(File file) {
        if (!file.exists()) {
            return null;
        }
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(file));
            long expireAt = in.readLong();
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            return new Entry(data, expireAt);
        } catch (IOException e) {
            AppLogger.error(TAG, "read cache failed:" + e.getMessage());
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
