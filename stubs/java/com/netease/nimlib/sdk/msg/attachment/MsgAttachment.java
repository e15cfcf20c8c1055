// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Payload of a non-text message. Custom attachments are turned back
 * into objects by the parser registered with MsgService.registerCustomAttachmentParser.
 */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
