package com.m1248.android.vendor.update;

/**
 * Receives download lifecycle events: start, progress, status, errors and the end.
 */
public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onError(int error, String message);

    /**
     * Status reported by the download service while it runs (see DownloadingService).
     */
    void onStatus(int status);

    /**
     * The download finished; result 1 is success, and filename is the saved file.
     */
    void onEnd(int result, int reason, String filename);
}
