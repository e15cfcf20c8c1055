// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk.avchat.constant;

/**
 * How an audio/video call ended.
 */
public enum AVChatRecordState {
    Success, Missed, Rejected, Canceled
}
