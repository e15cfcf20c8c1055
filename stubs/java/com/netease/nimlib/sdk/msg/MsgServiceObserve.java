// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Observers of the in-memory MsgService. {@code register} false
 * removes the same instance again. Events reach observers on the main thread.
 */
public class MsgServiceObserve {
    private final List<Observer<List<IMMessage>>> receive = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> status = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> revoke = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recent = new CopyOnWriteArrayList<>();
    private final List<Observer<RecentContact>> recentDeleted = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> custom = new CopyOnWriteArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        toggle(receive, observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        toggle(status, observer, register);
    }

    public void observeRevokeMessage(Observer<IMMessage> observer, boolean register) {
        toggle(revoke, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        toggle(recent, observer, register);
    }

    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        toggle(recentDeleted, observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        toggle(custom, observer, register);
    }

    /** Stand-in only: a peer's custom notification arrives (see NimStandIn.receiveNotification). */
    public void notifyCustomNotification(CustomNotification notification) {
        post(custom, notification);
    }

    void notifyReceive(List<IMMessage> messages) {
        post(receive, messages);
    }

    void notifyStatus(IMMessage message) {
        post(status, message);
    }

    void notifyRevoke(IMMessage message) {
        post(revoke, message);
    }

    void notifyRecent(List<RecentContact> contacts) {
        post(recent, contacts);
    }

    void notifyRecentDeleted(RecentContact contact) {
        post(recentDeleted, contact);
    }

    private static <T> void toggle(List<T> list, T observer, boolean register) {
        if (!register) {
            list.remove(observer);
        } else if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    private static <T> void post(final List<Observer<T>> observers, final T event) {
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : observers) {
                    observer.onEvent(event);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            new Handler(Looper.getMainLooper()).post(deliver);
        }
    }
}
