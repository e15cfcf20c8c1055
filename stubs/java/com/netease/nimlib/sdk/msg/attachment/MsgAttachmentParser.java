// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Turns the JSON of a custom attachment into its object.
 */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
