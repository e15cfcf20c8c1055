package com.m1248.android.mall.im;

import android.content.Context;
import android.text.TextUtils;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.model.User;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 云信帐号的入口：当前登录的 IM 帐号、IM token（来自当前用户）、系统帐号和默认的通知栏配置。
 */
public class ImManager {

    /**
     * 系统通知帐号；它的会话使用自己的定制，消息不可撤回。
     */
    private static final String SYSTEM_ACCOUNT = "vendor_system";

    private static String account;

    /**
     * 启动时调用。autoLogin 为 true 且已登录、有 IM 帐号和 token 时，重新登录云信。
     */
    public static void init(boolean autoLogin) {
        User user = Application.getCurrentUser();
        if (!autoLogin || !Application.hasAccessToken() || user == null
                || TextUtils.isEmpty(user.getNetsea_from_accid()) || TextUtils.isEmpty(user.getNetsea_token())) {
            return;
        }
        final String accid = user.getNetsea_from_accid();
        NimUIKit.doLogin(new LoginInfo(accid, user.getNetsea_token()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                setAccount(accid);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    public static void setAccount(String imAccount) {
        account = imAccount;
    }

    public static String getAccount() {
        return account;
    }

    /**
     * @return 当前用户的 IM token，未登录时为 null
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
     * 默认通知栏配置：点击通知回到主界面，响铃并振动。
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
