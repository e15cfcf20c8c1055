package com.m1248.android.mall.im;

import android.content.Context;
import android.text.TextUtils;

import com.m1248.android.mall.im.config.preference.NotificationPreferences;
import com.m1248.android.mall.im.main.notification.NotificationCache;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.model.User;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

/**
 * Entry to the IM (NIM) account: the logged-in IM account, the IM token (from the current user),
 * the system account and the default status-bar notification config.
 */
public class ImManager {

    /**
     * System notice account; its chat uses its own customization and its messages cannot be revoked.
     */
    private static final String SYSTEM_ACCOUNT = "vendor_system";

    /**
     * Set by init after a successful login, or through setAccount; null until then.
     */
    private static String account;

    /**
     * Custom notifications from peers are kept in the NotificationCache.
     */
    private static final Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            NotificationCache.getInstance().addNotification(notification);
        }
    };

    /**
     * Called at start. With autoLogin, a signed-in user that has an IM account and token is logged
     * in to IM again, with the saved notification settings.
     */
    public static void init(boolean autoLogin) {
        // The observer is registered before the login checks, so custom notifications are cached
        // even when no auto login happens.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, true);
        User user = Application.getCurrentUser();
        // Any missing piece (the flag, access token, user, IM account or IM token) skips the
        // login, but the observer stays registered.
        if (!autoLogin || !Application.hasAccessToken() || user == null
                || TextUtils.isEmpty(user.getNetsea_from_accid()) || TextUtils.isEmpty(user.getNetsea_token())) {
            return;
        }
        final String accid = user.getNetsea_from_accid();
        NimUIKit.doLogin(new LoginInfo(accid, user.getNetsea_token()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The account and notifications are set up only on success; a failure or exception
                // leaves the previous account in place.
                setAccount(accid);
                setupNotification();
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * Applies the saved notification switch and status-bar config (the default one, saved, on first use).
     */
    private static void setupNotification() {
        // The switch defaults to on when nothing was saved.
        NIMClient.toggleNotification(NotificationPreferences.isNotificationEnabled());
        StatusBarNotificationConfig config = NotificationPreferences.getStatusBarConfig();
        // Null means nothing was stored or the stored entrance class is gone; the default is saved
        // so the next read finds it.
        if (config == null) {
            config = getNotificationConfig();
            NotificationPreferences.setStatusBarConfig(config);
        }
        NIMClient.updateStatusBarNotificationConfig(config);
    }

    public static void setAccount(String imAccount) {
        account = imAccount;
    }

    public static String getAccount() {
        return account;
    }

    /**
     * @return the current user's IM token, null when signed out
     */
    public static String getImToken() {
        User user = Application.getCurrentUser();
        return user == null ? null : user.getNetsea_token();
    }

    public static String getSystemAccount() {
        return SYSTEM_ACCOUNT;
    }

    public static Context getContext() {
        return Application.context();
    }

    /**
     * Default status-bar config: the notification opens the main screen, rings and vibrates.
     */
    public static StatusBarNotificationConfig getNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainActivity.class;
        config.notificationSmallIconId = android.R.drawable.stat_notify_chat;
        config.ring = true;
        config.vibrate = true;
        return config;
    }
}
