// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Transfer state of a message attachment.
 */
public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
