// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * An event observer registered with the in-memory services.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
