/*
 * Creates a WaitDialog only for a live Activity and returns null for a null or finishing one, so
 * callers must check for null.
 */
package com.midatia.common.widget;

import android.app.Activity;

/**
 * 创建等待框。
 */
public class WaitDialogFactory {

    /**
     * @return 新的等待框；Activity 已经结束时返回 null。
     */
    public static WaitDialog create(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return new WaitDialog(activity, message);
    }
}
