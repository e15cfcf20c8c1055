// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The IM server side of the stand-in. The backend stand-in registers
 * the IM accounts and tokens it issues; login checks against them. A test or a peer delivers
 * incoming messages through the receive* methods.
 */
public final class NimStandIn {
    /** Login failure codes of the NIM server: wrong token, unknown account. */
    public static final int CODE_WRONG_TOKEN = 302;
    public static final int CODE_UNKNOWN_ACCOUNT = 404;
    public static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";

    private static final Map<String, String> tokens = new HashMap<>();
    private static String account;
    private static Context context;

    private NimStandIn() {
    }

    public static synchronized void registerAccount(String account, String token) {
        tokens.put(account, token);
    }

    /** The logged-in IM account, or null. */
    public static synchronized String getAccount() {
        return account;
    }

    public static synchronized void setContext(Context context) {
        NimStandIn.context = context.getApplicationContext();
    }

    /**
     * Checks the account and token on the main thread's next turn, then calls back unless aborted.
     */
    public static AbortableFuture<LoginInfo> login(final LoginInfo info, final RequestCallback<LoginInfo> callback) {
        final boolean[] state = new boolean[2]; // [0] aborted, [1] done
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (state[0]) {
                    return;
                }
                state[1] = true;
                if (info == null || info.getAccount() == null || info.getToken() == null) {
                    callback.onException(new IllegalArgumentException("account and token are required"));
                    return;
                }
                int code;
                synchronized (NimStandIn.class) {
                    String token = tokens.get(info.getAccount());
                    code = token == null ? CODE_UNKNOWN_ACCOUNT : token.equals(info.getToken()) ? 200 : CODE_WRONG_TOKEN;
                    if (code == 200) {
                        account = info.getAccount();
                    }
                }
                if (code == 200) {
                    callback.onSuccess(info);
                } else {
                    callback.onFailed(code);
                }
            }
        });
        return new AbortableFuture<LoginInfo>() {
            @Override
            public boolean abort() {
                if (state[1]) {
                    return false;
                }
                state[0] = true;
                return true;
            }
        };
    }

    /** A peer sends a text message to the logged-in account. */
    public static IMMessage receiveText(String fromAccount, String text) {
        IMMessage message = MessageBuilder.createTextMessage(fromAccount, SessionTypeEnum.P2P, text);
        return receive(fromAccount, message);
    }

    /** A peer sends a custom message; its JSON goes through the registered attachment parser. */
    public static IMMessage receiveCustom(String fromAccount, String attachJson) {
        MsgAttachmentParser parser = NIMClient.getService(MsgService.class).getCustomAttachmentParser();
        if (parser == null) {
            throw new IllegalStateException("no custom attachment parser registered");
        }
        IMMessage message = MessageBuilder.createCustomMessage(fromAccount, SessionTypeEnum.P2P, parser.parse(attachJson));
        return receive(fromAccount, message);
    }

    /** A peer sends a custom (non-chat) notification to the logged-in account. */
    public static CustomNotification receiveNotification(String fromAccount, String content) {
        CustomNotification notification = new CustomNotification(fromAccount, content);
        NIMClient.getService(MsgServiceObserve.class).notifyCustomNotification(notification);
        return notification;
    }

    /** A peer takes back the message with this uuid. */
    public static void receiveRevoke(String uuid) {
        NIMClient.getService(MsgService.class).receiveRevoke(uuid);
    }

    private static IMMessage receive(String fromAccount, IMMessage message) {
        message.setFromAccount(fromAccount);
        NIMClient.getService(MsgService.class).receiveMessage(message);
        return message;
    }

    /**
     * Announces an incoming message in the status bar when notifications are on and a config with
     * an entrance screen was given. The notification opens that screen with EXTRA_NOTIFY_CONTENT
     * set to the session id.
     */
    public static void showNotification(IMMessage message) {
        StatusBarNotificationConfig config = NIMClient.getStatusBarConfig();
        Context ctx;
        synchronized (NimStandIn.class) {
            ctx = context;
        }
        if (ctx == null || !NIMClient.isNotificationEnabled() || config == null || config.notificationEntrance == null) {
            return;
        }
        Intent intent = new Intent(ctx, config.notificationEntrance);
        intent.putExtra(EXTRA_NOTIFY_CONTENT, message.getSessionId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pending = PendingIntent.getActivity(ctx, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("nim", "IM", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(ctx, "nim");
        } else {
            builder = new Notification.Builder(ctx);
        }
        String text = message.getContent() != null ? message.getContent() : "[消息]";
        builder.setSmallIcon(config.notificationSmallIconId != 0 ? config.notificationSmallIconId : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getFromAccount())
                .setContentText(text)
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify("nim", message.getSessionId().hashCode(), builder.build());
    }

    /** Forgets accounts, the login, messages and settings (between tests). */
    public static synchronized void reset() {
        tokens.clear();
        account = null;
        NIMClient.reset();
    }
}
