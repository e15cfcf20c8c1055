// Stand-in for NetEase NIM UIKit (uikit module of the NIM demo), not served here; written from this app's calls.
package com.netease.nim.uikit.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Decides which messages may not be forwarded (true = not allowed).
 */
public interface MsgForwardFilter {
    boolean shouldIgnore(IMMessage message);
}
