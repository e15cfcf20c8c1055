// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Whether a message was sent or received.
 */
public enum MsgDirectionEnum {
    Out, In
}
