// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk.avchat.constant;

/**
 * Kind of an audio/video call.
 */
public enum AVChatType {
    AUDIO, VIDEO
}
