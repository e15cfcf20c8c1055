// Stand-in for Umeng Share (com.umeng.umsdk:share-core), not served here; written from this app's calls.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shares text and a web page to a platform. No platform app is reached;
 * the share is recorded (getSharedActions) and reported to the listener: onStart, then onResult,
 * or onError when there is no platform or nothing to share (no text and no page URL).
 */
public class ShareAction {
    private static final List<ShareAction> shared = new ArrayList<>();

    private final Activity activity;
    private String text;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public String getText() {
        return text;
    }

    public UMWeb getWeb() {
        return web;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /** Every share made so far, oldest first. */
    public static synchronized List<ShareAction> getSharedActions() {
        return Collections.unmodifiableList(new ArrayList<>(shared));
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        final boolean valid = platform != null && (!TextUtils.isEmpty(text) || (web != null && !TextUtils.isEmpty(web.toUrl())));
        if (valid) {
            synchronized (ShareAction.class) {
                shared.add(this);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null || activity.isFinishing()) {
                    return;
                }
                if (valid) {
                    callback.onResult(platform);
                } else {
                    callback.onError(platform, new IllegalArgumentException("nothing to share"));
                }
            }
        });
    }
}
