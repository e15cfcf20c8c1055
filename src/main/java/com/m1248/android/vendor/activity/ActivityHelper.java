package com.m1248.android.vendor.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Opens screens that are not reached through AppNavigator.
 */
public class ActivityHelper {

    /**
     * Started with no extras and no request code, so nothing comes back to the caller.
     */
    public static void goIncomePagerDesc(Context context) {
        context.startActivity(new Intent(context, IncomePagerDescActivity.class));
    }
}
