// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStandIn;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The message service, kept in memory. It stores every session's
 * messages, derives recent contacts from them and counts unread incoming messages per session
 * (none while that session is the chatting one). Changes are announced through MsgServiceObserve.
 */
public class MsgService {
    private final Map<String, List<IMMessage>> sessions = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private MsgAttachmentParser attachmentParser;
    private String chattingKey;

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    /**
     * Stand-in only: the parser custom attachments arriving from peers go through.
     */
    public MsgAttachmentParser getCustomAttachmentParser() {
        return attachmentParser;
    }

    /**
     * Stores the message as sent by the logged-in account. Without a login it is stored as failed.
     */
    public void sendMessage(IMMessage message, boolean resend) {
        String account = NimStandIn.getAccount();
        message.setFromAccount(account);
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(account != null ? MsgStatusEnum.success : MsgStatusEnum.fail);
        synchronized (this) {
            List<IMMessage> list = session(key(message.getSessionId(), message.getSessionType()));
            if (!list.contains(message)) {
                list.add(message);
            }
        }
        observe().notifyStatus(message);
        observe().notifyRecent(Collections.singletonList(recent(message)));
    }

    /**
     * Stores a message that is not sent (a tip, for example); notify announces it as received.
     */
    public void saveMessageToLocal(IMMessage message, boolean notify) {
        synchronized (this) {
            session(key(message.getSessionId(), message.getSessionType())).add(message);
        }
        if (notify) {
            observe().notifyReceive(Collections.singletonList(message));
        }
    }

    /**
     * Stand-in only: a peer's message arrives (see NimStandIn.receiveText / receiveCustom).
     */
    public void receiveMessage(IMMessage message) {
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        String key = key(message.getSessionId(), message.getSessionType());
        boolean chatting;
        synchronized (this) {
            session(key).add(message);
            chatting = key.equals(chattingKey);
            if (!chatting) {
                unread.put(key, unreadOf(key) + 1);
            }
        }
        observe().notifyReceive(Collections.singletonList(message));
        observe().notifyRecent(Collections.singletonList(recent(message)));
        if (!chatting) {
            NimStandIn.showNotification(message);
        }
    }

    /**
     * Stand-in only: a peer takes back one of its messages; revoke observers get the message.
     */
    public void receiveRevoke(String uuid) {
        IMMessage revoked = null;
        synchronized (this) {
            for (List<IMMessage> list : sessions.values()) {
                for (IMMessage message : list) {
                    if (message.getUuid().equals(uuid)) {
                        revoked = message;
                    }
                }
                list.remove(revoked);
            }
        }
        if (revoked != null) {
            observe().notifyRevoke(revoked);
        }
    }

    /**
     * Stand-in only: the stored messages of one session, oldest first.
     */
    public synchronized List<IMMessage> queryMessageListBlock(String account, SessionTypeEnum sessionType) {
        return new ArrayList<>(session(key(account, sessionType)));
    }

    /**
     * Sessions with at least one message, the latest first.
     */
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> contacts = new ArrayList<>();
        for (Map.Entry<String, List<IMMessage>> entry : sessions.entrySet()) {
            List<IMMessage> list = entry.getValue();
            if (!list.isEmpty()) {
                contacts.add(new RecentContact(list.get(list.size() - 1), unreadOf(entry.getKey())));
            }
        }
        Collections.sort(contacts, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return contacts;
    }

    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (int count : unread.values()) {
            total += count;
        }
        return total;
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        synchronized (this) {
            unread.remove(key(account, sessionType));
        }
        List<IMMessage> list = queryMessageListBlock(account, sessionType);
        if (!list.isEmpty()) {
            observe().notifyRecent(Collections.singletonList(recent(list.get(list.size() - 1))));
        }
    }

    /**
     * Marks the session open on screen: its unread count is cleared and stays 0 while it is open.
     * A null account means no session is open.
     */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        synchronized (this) {
            chattingKey = account == null ? null : key(account, sessionType);
        }
        if (account != null) {
            clearUnreadCount(account, sessionType);
        }
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        synchronized (this) {
            session(key(account, sessionType)).clear();
            unread.remove(key(account, sessionType));
        }
    }

    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        IMMessage last;
        synchronized (this) {
            List<IMMessage> list = sessions.remove(key(account, sessionType));
            unread.remove(key(account, sessionType));
            last = list == null || list.isEmpty() ? null : list.get(list.size() - 1);
        }
        if (last != null) {
            observe().notifyRecentDeleted(new RecentContact(last, 0));
        }
    }

    private synchronized RecentContact recent(IMMessage message) {
        return new RecentContact(message, unreadOf(key(message.getSessionId(), message.getSessionType())));
    }

    private int unreadOf(String key) {
        Integer count = unread.get(key);
        return count == null ? 0 : count;
    }

    private List<IMMessage> session(String key) {
        List<IMMessage> list = sessions.get(key);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(key, list);
        }
        return list;
    }

    private static String key(String account, SessionTypeEnum sessionType) {
        return sessionType + ":" + account;
    }

    private static MsgServiceObserve observe() {
        return NIMClient.getService(MsgServiceObserve.class);
    }
}
