// Stand-in for Umeng Share (com.umeng.umsdk:share-core), not served here; written from this app's calls.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, by URL or drawable resource id.
 */
public class UMImage {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    public String getUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }
}
