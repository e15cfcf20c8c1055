// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Kind of a chat session.
 */
public enum SessionTypeEnum {
    /**
     * Only two kinds here; the NIM SDK also has System and ChatRoom sessions.
     */
    P2P, Team
}
