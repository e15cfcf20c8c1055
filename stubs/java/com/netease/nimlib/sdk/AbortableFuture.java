// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk;

/**
 * A pending request whose callback can be cancelled.
 */
public interface AbortableFuture<T> {
    /**
     * Cancels the request; its callback is not called afterwards. Returns false if it already
     * finished.
     */
    boolean abort();
}
