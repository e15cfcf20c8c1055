/*
 * Builds a string map of runtime state for a crash report. The heap limit, heap usage and thread
 * count are always included. When a Context is given, it adds system available memory, the
 * low-memory flag and free space on the data partition. All values are decimal strings, and a
 * missing ActivityManager or a StatFs failure just leaves those keys out.
 */
package cn.jiguang.crash;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.util.HashMap;
import java.util.Map;

/**
 * 崩溃时附带的运行环境信息：内存与存储空间。
 */
final class ExtraInfoCollector {

    private ExtraInfoCollector() {
    }

    static Map<String, String> collect(Context context) {
        Map<String, String> info = new HashMap<>();
        Runtime runtime = Runtime.getRuntime();
        info.put("heap_max", String.valueOf(runtime.maxMemory()));
        // Used heap is the allocated total minus its free part, e.g. 48 MB total with 16 MB free
        // gives 32 MB.
        info.put("heap_used", String.valueOf(runtime.totalMemory() - runtime.freeMemory()));
        info.put("threads", String.valueOf(Thread.activeCount()));
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                info.put("mem_avail", String.valueOf(mi.availMem));
                info.put("mem_low", String.valueOf(mi.lowMemory));
            }
            try {
                StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
                // The block count is widened to long before multiplying so that large partitions
                // do not overflow int.
                info.put("data_free", String.valueOf((long) fs.getAvailableBlocks() * fs.getBlockSize()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return info;
    }
}
