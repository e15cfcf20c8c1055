/*
 * Edits the activity window's flags and system UI visibility bits. One method lets content draw
 * under a transparent status bar, and the other switches between dark and light status bar icons.
 */
package com.m1248.android.vendor.format;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明状态栏与浅色模式（深色图标）。
 */
public class StatusBarHelper {

    /**
     * 让内容延伸到透明的状态栏下面。
     */
    public static void init(Activity activity) {
        // Below Lollipop the window is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag is cleared and system bar backgrounds are enabled so
            // setStatusBarColor takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            // ORed into the current flags so other visibility bits set earlier are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * @param light true 时状态栏图标为深色（适合浅色背景）
     */
    public static void setLightMode(Activity activity, boolean light) {
        // The light status bar flag exists from Marshmallow on; earlier versions are unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Sets or clears only the light-status-bar bit, keeping all other bits.
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
