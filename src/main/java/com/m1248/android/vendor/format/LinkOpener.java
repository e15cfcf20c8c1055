/*
 * Checks that a link has an http or https scheme and, if so, hands it to whichever app handles
 * ACTION_VIEW, reporting the outcome as a boolean.
 */
package com.m1248.android.vendor.format;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 打开素材里的视频链接。
 */
public class LinkOpener {

    /**
     * 只支持 http/https 链接。
     */
    public static boolean isSupportedVideoLink(Context context, String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        String scheme = Uri.parse(link.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * 用浏览器打开链接。
     *
     * @return 链接不受支持或没有可打开的应用时返回 false
     */
    public static boolean openLink(Context context, String link) {
        if (!isSupportedVideoLink(context, link)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.trim()));
        // NEW_TASK lets a non-Activity context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
