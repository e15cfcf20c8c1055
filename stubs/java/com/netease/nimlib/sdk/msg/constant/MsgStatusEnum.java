// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Delivery state of a message.
 */
public enum MsgStatusEnum {
    sending, success, fail
}
