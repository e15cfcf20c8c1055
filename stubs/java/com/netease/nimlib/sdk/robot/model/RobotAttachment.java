// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Payload of a robot message; robotSend is true when the robot wrote
 * it.
 */
public class RobotAttachment implements MsgAttachment {
    private final boolean robotSend;
    private final String json;

    public RobotAttachment(boolean robotSend, String json) {
        this.robotSend = robotSend;
        this.json = json;
    }

    public boolean isRobotSend() {
        return robotSend;
    }

    @Override
    public String toJson(boolean send) {
        return json;
    }
}
