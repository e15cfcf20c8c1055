/*
 * Runnable that stores a tracker and a Context and, when run, passes both to the static
 * PageUsageTracker.saveRecords; it keeps no other state.
 */
package cn.jiguang.pageusage;

import android.content.Context;

/**
 * 把当前页面的停留时间写入缓存，在 PageUsageTracker 的后台线程中执行。
 */
final class FlushTask implements Runnable {

    private final PageUsageTracker tracker;
    private final Context context;

    FlushTask(PageUsageTracker tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public void run() {
        PageUsageTracker.saveRecords(tracker, context);
    }
}
