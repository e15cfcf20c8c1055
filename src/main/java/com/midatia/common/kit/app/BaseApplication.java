/*
 * Holds process-wide state for static helpers: a saved application Context and a saved screen
 * size. saveDisplaySize, called with an Activity, fills both. Until then, context() looks up the
 * current Application by reflection, and getDisplaySize falls back to the resource display
 * metrics, or to {0, 0} when no Context is found.
 */
package com.midatia.common.kit.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 应用级的共享状态：全局 Context 和屏幕尺寸，供 kit 中的静态工具类使用。
 */
public final class BaseApplication {

    /**
     * Fallback Context, set only once, from the first Activity passed to saveDisplaySize.
     */
    private static Context sContext;
    private static int[] sDisplaySize;

    private BaseApplication() {
    }

    /**
     * 全局的 Application Context：当前进程的 Application；取不到时用保存过的 Context。
     */
    public static Context context() {
        try {
            // Reflective call to the framework class ActivityThread; any failure, such as a
            // missing class or method, drops through to the saved Context.
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                return app;
            }
        } catch (Exception e) {
            // 不在应用进程中
        }
        return sContext;
    }

    /**
     * 记下 Activity 所在屏幕的宽和高（像素）。
     */
    public static void saveDisplaySize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Replaced on each call, so getDisplaySize returns the metrics of the most recent Activity
        // passed in.
        sDisplaySize = new int[]{dm.widthPixels, dm.heightPixels};
        if (sContext == null) {
            sContext = activity.getApplicationContext();
        }
    }

    /**
     * @return {宽, 高}；还没有保存过时取 Context 的显示尺寸。
     */
    public static int[] getDisplaySize() {
        if (sDisplaySize == null) {
            Context context = context();
            if (context == null) {
                // Without a Context this returns {0, 0} rather than null, so callers indexing [0]
                // or [1] still get a value.
                return new int[]{0, 0};
            }
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return new int[]{dm.widthPixels, dm.heightPixels};
        }
        // The stored array itself is returned, so a caller that writes into it changes the saved
        // size.
        return sDisplaySize;
    }
}
