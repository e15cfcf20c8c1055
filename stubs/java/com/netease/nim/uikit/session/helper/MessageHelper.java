// Stand-in for NetEase NIM UIKit (uikit module of the NIM demo), not served here; written from this app's calls.
package com.netease.nim.uikit.session.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * After a message is taken back, a tip takes its place in the
 * session.
 */
public class MessageHelper {
    private static final MessageHelper INSTANCE = new MessageHelper();

    public static MessageHelper getInstance() {
        return INSTANCE;
    }

    public void onRevokeMessage(IMMessage item) {
        IMMessage tip = MessageBuilder.createTipMessage(item.getSessionId(), item.getSessionType());
        tip.setContent(item.getDirect() == MsgDirectionEnum.In ? "对方撤回了一条消息" : "你撤回了一条消息");
        tip.setFromAccount(item.getFromAccount());
        tip.setTime(item.getTime());
        NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
    }
}
