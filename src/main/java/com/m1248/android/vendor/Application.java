/*
 * The Android Application class. onCreate sets up image loading, the NIM UI kit, push, WeChat and
 * the event database. It also gives static access to one SharedPreferences file that holds the
 * token, UID, user, partner, shop and other flags. User, partner and shop are stored as Gson JSON
 * and cached in static fields that are filled lazily on first read. Their setters update cache and
 * storage together, and clearUserInfo resets both. sInstance is set in onCreate, and prefs(),
 * resources() and the other static helpers need it.
 */
package com.m1248.android.vendor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m1248.android.mall.im.session.SessionHelper;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.model.Partner;
import com.m1248.android.vendor.model.User;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.database.EventDbHelper;
import com.m1248.android.vendor.service.PreLoadX5Service;
import com.midatia.common.base.BaseLceActivity;
import com.midatia.common.base.TopApplication;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口，同时是全局的静态门面：会话（token、UID、当前用户、合伙人、店铺）、提示、引导标记等。
 * 会话保存在 SharedPreferences 中，进程重启后仍然有效。
 */
public class Application extends TopApplication {

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /** 登录成功后发出的本地广播。 */
    public static final String INTENT_ACTION_SIGN_IN = "com.m1248.android.vendor.signin";
    /** 退出登录的本地广播，MainActivity 收到后回到登录页。 */
    public static final String INTENT_ACTION_LOGOUT = "com.m1248.android.vendor.logout";

    /**
     * The one preferences file behind every session value and setting below.
     */
    private static final String PREFS = "vendor_session";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_UID = "uid";
    private static final String KEY_USER = "user";
    private static final String KEY_PARTNER = "partner";
    private static final String KEY_SHOP = "shop";
    private static final String KEY_GUIDE = "guide_shown";
    private static final String KEY_LAST_ACCOUNT = "last_account";
    private static final String KEY_COOKIE_UID = "cookie_uid";
    /**
     * A prefix, with the reason type appended, so type 20 uses the key "close_reasons_20".
     */
    private static final String KEY_REASONS = "close_reasons_";

    /**
     * Null until onCreate runs, so only the toast helpers check it before use.
     */
    private static Application sInstance;
    private static final Gson GSON = new Gson();

    /**
     * In-memory caches where null means not loaded. A getter reads storage again each call until a
     * stored value exists.
     */
    private static User sUser;
    private static Partner sPartner;
    private static PartnerShop sShop;
    /**
     * Kept only in memory, so it resets to false when the process restarts.
     */
    private static boolean sRefreshMessageCenter;
    /**
     * The alias last sent to JPush, cleared on clearUserInfo so the next login registers again.
     */
    private static String sPushAlias;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // 会话只从 SharedPreferences 读起，不沿用上一个实例的缓存
        sUser = null;
        sPartner = null;
        sShop = null;
        Fresco.initialize(this);
        NimUIKit.init(this);
        SessionHelper.init();
        JPushInterface.init(this);
        // The WeChat SDK gets an API instance created with WECHAT_APP_ID, and the app is
        // registered under the same id.
        WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true).registerApp(WECHAT_APP_ID);
        // 提前预热 X5 网页内核
        startService(new Intent(this, PreLoadX5Service.class));
        // The event database is set up last in onCreate, after the SDKs and the preload service
        // have started.
        EventDbHelper.initialize(this);
    }

    public static Application instance() {
        return sInstance;
    }

    public static Context context() {
        return sInstance;
    }

    public static Resources resources() {
        return sInstance.getResources();
    }

    private static SharedPreferences prefs() {
        return sInstance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void showToastShort(String msg) {
        // A null or empty message shows nothing.
        if (sInstance != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(sInstance, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToastShort(int resId) {
        if (sInstance != null) {
            // This overload routes through the string version, so an empty resource string is
            // skipped as well.
            showToastShort(sInstance.getString(resId));
        }
    }

    public static void showToast(String msg) {
        if (sInstance != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(sInstance, msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void showToastFavorite(boolean favorite) {
        showToastShort(favorite ? "收藏成功" : "已取消收藏");
    }

    // ---------------- 会话 ----------------

    public static String getAccessToken() {
        // Null when no token was saved or after clearUserInfo.
        return prefs().getString(KEY_TOKEN, null);
    }

    public static boolean hasAccessToken() {
        return !TextUtils.isEmpty(getAccessToken());
    }

    /**
     * @return 空 token 不保存，返回 false。
     */
    public static boolean setAccessToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        // commit writes synchronously, so the return value tells whether the token was written,
        // unlike the apply calls elsewhere.
        return prefs().edit().putString(KEY_TOKEN, token).commit();
    }

    public static long getUID() {
        // 0 when no user has been saved.
        return prefs().getLong(KEY_UID, 0);
    }

    public static User getCurrentUser() {
        if (sUser == null) {
            // A stored user is decoded once and then served from the cache.
            sUser = read(KEY_USER, User.class);
        }
        return sUser;
    }

    /**
     * 保存当前用户，UID 取自用户的 id。
     */
    public static void setCurrentUser(User user) {
        sUser = user;
        // A null user writes a null string, which SharedPreferences treats as removing the key,
        // and leaves the stored UID as it was.
        SharedPreferences.Editor editor = prefs().edit().putString(KEY_USER, user == null ? null : GSON.toJson(user));
        if (user != null) {
            // The UID follows the user's id, so a user with id 1024 makes getUID() return 1024.
            editor.putLong(KEY_UID, user.getId());
        }
        editor.apply();
    }

    public static Partner getPartner() {
        if (sPartner == null) {
            sPartner = read(KEY_PARTNER, Partner.class);
        }
        return sPartner;
    }

    public static void setPartner(Partner partner) {
        sPartner = partner;
        // A null partner removes the stored entry through write.
        write(KEY_PARTNER, partner);
    }

    public static PartnerShop getCurrentShop() {
        if (sShop == null) {
            sShop = read(KEY_SHOP, PartnerShop.class);
        }
        return sShop;
    }

    public static void setCurrentShop(PartnerShop shop) {
        sShop = shop;
        write(KEY_SHOP, shop);
    }

    /**
     * 登录成功后调用，通知界面刷新。
     */
    public static void signIn() {
        LocalBroadcastManager.getInstance(sInstance).sendBroadcast(new Intent(INTENT_ACTION_SIGN_IN));
    }

    public void signOut() {
        signOut(false);
    }

    /**
     * 清除会话并通知界面回到登录页。
     *
     * @param fromServer true 表示服务端判定登录失效
     */
    public void signOut(boolean fromServer) {
        clearUserInfo();
        // A global broadcast for BaseLceActivity screens is sent first, then a local logout
        // broadcast.
        sendBroadcast(new Intent(BaseLceActivity.INTENT_ACTION_SIGNOUT));
        Intent intent = new Intent(INTENT_ACTION_LOGOUT);
        // The extra "key_data" carries fromServer, so receivers can tell a server-side expiry from
        // a user logout.
        intent.putExtra("key_data", fromServer);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * 只清除保存的会话，不发广播；上次登录的账号与引导标记保留。
     */
    public void clearUserInfo() {
        sUser = null;
        sPartner = null;
        sShop = null;
        sPushAlias = null;
        // Only session keys go. The last account, guide flag, cookie UID and close reasons stay.
        prefs().edit().remove(KEY_TOKEN).remove(KEY_UID).remove(KEY_USER)
                .remove(KEY_PARTNER).remove(KEY_SHOP).apply();
    }

    public void goWeb(Context context, String url) {
        AppNavigator.goWebView(context, null, url);
    }

    /**
     * 已登录时以 UID 作为推送别名注册，同一别名只注册一次。
     */
    public static void tryRegisterPush() {
        if (!hasAccessToken()) {
            return;
        }
        // The alias is the UID in decimal, for example "1024". A token without a stored UID gives
        // "0".
        String alias = String.valueOf(getUID());
        // A repeated call with the same alias skips JPush until clearUserInfo resets sPushAlias.
        if (!alias.equals(sPushAlias)) {
            sPushAlias = alias;
            JPushInterface.setAlias(sInstance, 1, alias);
        }
    }

    public static int getTotalUnReadMessageCount() {
        // The total comes straight from the NIM MsgService and is not cached here.
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    // ---------------- 其它设置 ----------------

    public static boolean hasShowGuide() {
        return prefs().getBoolean(KEY_GUIDE, false);
    }

    public static void setHasShowGuide(boolean shown) {
        prefs().edit().putBoolean(KEY_GUIDE, shown).apply();
    }

    public static String getLastSignInAccount() {
        return prefs().getString(KEY_LAST_ACCOUNT, null);
    }

    public static void setLastSignInAccount(String account) {
        prefs().edit().putString(KEY_LAST_ACCOUNT, account).apply();
    }

    public static long getLastCookieUID() {
        return prefs().getLong(KEY_COOKIE_UID, 0);
    }

    public static void setLastCookieUID(long uid) {
        prefs().edit().putLong(KEY_COOKIE_UID, uid).apply();
    }

    public static boolean isNeedRefreshMessageCenter() {
        return sRefreshMessageCenter;
    }

    public static void setRefreshMessageCenter(boolean refresh) {
        sRefreshMessageCenter = refresh;
    }

    /**
     * @return 屏幕宽高（像素），[0] 为宽，[1] 为高。
     */
    public static int[] getDisplaySize() {
        DisplayMetrics dm = resources().getDisplayMetrics();
        // The values are pixel sizes for the current orientation, so width and height swap on
        // rotation.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 关闭订单的原因，key 为原因 id；type 20 为买家，30 为卖家。
     */
    public static Map<String, String> getCloseOrderReasons(int type) {
        // Type 30 reads "close_reasons_30", and nothing stored gives null JSON.
        String json = prefs().getString(KEY_REASONS + type, null);
        Map<String, String> reasons = json == null ? null
                : GSON.<Map<String, String>>fromJson(json, new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        // Never returns null, so a missing entry yields an empty LinkedHashMap. The parsed map is
        // also a LinkedHashMap and keeps the stored key order.
        return reasons == null ? new LinkedHashMap<String, String>() : reasons;
    }

    public static void setCloseOrderReasons(Map<String, String> reasons, int type) {
        // A null map writes a null string, which removes the stored reasons for that type.
        prefs().edit().putString(KEY_REASONS + type, reasons == null ? null : GSON.toJson(reasons)).apply();
    }

    private static <T> T read(String key, Class<T> clazz) {
        String json = prefs().getString(key, null);
        // Null when the key is absent, otherwise Gson decodes the stored JSON into the given
        // class.
        return json == null ? null : GSON.fromJson(json, clazz);
    }

    private static void write(String key, Object value) {
        // Null removes the key, so the next read returns null.
        prefs().edit().putString(key, value == null ? null : GSON.toJson(value)).apply();
    }
}
