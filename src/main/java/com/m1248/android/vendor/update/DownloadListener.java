package com.m1248.android.vendor.update;

/**
 * Receives download lifecycle events: start, progress and errors.
 */
public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onError(int error, String message);
}
