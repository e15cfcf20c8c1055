package com.m1248.android.vendor.api.result;

/**
 * Url of an uploaded image.
 */
public class UploadImageResultClient {

    private String url;

    public String getUrl() {
        return url;
    }

    /**
     * Public setter, so the url can be overwritten after the reply is read.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
