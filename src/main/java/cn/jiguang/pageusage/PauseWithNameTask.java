/*
 * Runnable that stores only a tracker and a Context, so running it makes the same
 * PageUsageTracker.saveRecords call as PauseTask.
 */
package cn.jiguang.pageusage;

import android.content.Context;

/**
 * 指定页面名 pause 后保存页面停留记录，在 PageUsageTracker 的后台线程中执行。
 */
final class PauseWithNameTask implements Runnable {

    private final PageUsageTracker tracker;
    private final Context context;

    PauseWithNameTask(PageUsageTracker tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public void run() {
        PageUsageTracker.saveRecords(tracker, context);
    }
}
