/*
 * Runnable that stores only a tracker and a Context and passes both to
 * PageUsageTracker.checkSession when run, the same call ResumeTask makes.
 */
package cn.jiguang.pageusage;

import android.content.Context;

/**
 * 指定页面名 resume 后检查是否开始新 session，在 PageUsageTracker 的后台线程中执行。
 */
final class ResumeWithNameTask implements Runnable {

    private final PageUsageTracker tracker;
    private final Context context;

    ResumeWithNameTask(PageUsageTracker tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public void run() {
        PageUsageTracker.checkSession(tracker, context);
    }
}
