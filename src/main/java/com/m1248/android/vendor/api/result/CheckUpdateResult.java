/*
 * Read-only holder for an update check reply: version code and name, download url, description, a
 * size kept as text, an md5 string and a forced flag. It has getters only, so nothing in this
 * class changes a value once it is set.
 */
package com.m1248.android.vendor.api.result;

/**
 * Update check reply.
 */
public class CheckUpdateResult {

    private int versionCode;
    private String versionName;
    private String url;
    private String description;
    private String size;
    private String md5;
    private boolean forced;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getSize() {
        return size;
    }

    public String getMd5() {
        return md5;
    }

    public boolean isForced() {
        return forced;
    }
}
