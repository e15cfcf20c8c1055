/*
 * Runnable that captures a tracker and a Context and, when run, hands both to the static
 * PageUsageTracker.checkSession; it has no other state.
 */
package cn.jiguang.pageusage;

import android.content.Context;

/**
 * 页面 resume 后检查是否开始新 session，在 PageUsageTracker 的后台线程中执行。
 */
final class ResumeTask implements Runnable {

    private final PageUsageTracker tracker;
    private final Context context;

    ResumeTask(PageUsageTracker tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public void run() {
        PageUsageTracker.checkSession(tracker, context);
    }
}
