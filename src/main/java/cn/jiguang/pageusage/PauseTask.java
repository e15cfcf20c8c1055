/*
 * Runnable that captures a tracker and a Context at construction and hands both to
 * PageUsageTracker.saveRecords when run, the same call FlushTask makes.
 */
package cn.jiguang.pageusage;

import android.content.Context;

/**
 * 页面 pause 后保存页面停留记录，在 PageUsageTracker 的后台线程中执行。
 */
final class PauseTask implements Runnable {

    private final PageUsageTracker tracker;
    private final Context context;

    PauseTask(PageUsageTracker tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public void run() {
        PageUsageTracker.saveRecords(tracker, context);
    }
}
