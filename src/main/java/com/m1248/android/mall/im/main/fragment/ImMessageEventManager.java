/*
 * Turns NIM message-service events into a single no-argument callback, onDataChanged, on one
 * listener. It covers received messages, message status changes, recent-contact updates and
 * recent-contact deletions, through five observer fields. registerObservers subscribes every field
 * and unregisterObservers unsubscribes the same instances, so the two calls must be paired and the
 * fields must not be replaced in between. The listener gets no event data; it only learns that
 * something changed and must reload on its own.
 */
package com.m1248.android.mall.im.main.fragment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class ImMessageEventManager {


    /**
     * May be null. Every observer checks it before calling, so events that arrive while it is null
     * are dropped.
     */
    private ImMessageListener listener;


    public ImMessageEventManager(ImMessageListener listener) {
        this.listener = listener;
    }

    public void registerObservers() {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        // The second argument true subscribes. unregisterObservers passes false with the same
        // observer objects, which is why they are held in fields rather than created per call.
        service.observeReceiveMessage(messageListObserver, true);
        service.observeRecentContact(recentContactsObserver, true);
        service.observeMsgStatus(messageStatusObserver, true);
        service.observeRecentContactDeleted(recentDeletedObserver, true);
        // recentContactListObserver subscribes to the same recent-contact stream as
        // recentContactsObserver, so one recent-contact update calls onDataChanged once from each
        // of them.
        service.observeRecentContact(recentContactListObserver, true);
    }

    public void unregisterObservers() {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(messageListObserver, false);
        service.observeRecentContact(recentContactsObserver, false);
        service.observeMsgStatus(messageStatusObserver, false);
        service.observeRecentContactDeleted(recentDeletedObserver, false);
        service.observeRecentContact(recentContactListObserver, false);
    }

    private Observer<List<IMMessage>> messageListObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            if (listener != null) {
                listener.onDataChanged();
            }
        }
    };

    Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage imMessage) {
            if (listener != null) {
                listener.onDataChanged();
            }
        }
    };

    Observer<List<RecentContact>> recentContactsObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            if (listener != null) {
                listener.onDataChanged();
            }
        }
    };

    Observer<RecentContact> recentDeletedObserver = new Observer<RecentContact>() {
        @Override
        public void onEvent(RecentContact recentContact) {
            if (listener != null) {
                listener.onDataChanged();
            }
        }
    };


    private Observer<List<RecentContact>> recentContactListObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContactList) {
            if (listener != null) {
                listener.onDataChanged();
            }
        }
    };

    /**
     * Called once per delivered event, with nothing about which kind of event it was.
     */
    public interface ImMessageListener {

        void onDataChanged();
    }

}
