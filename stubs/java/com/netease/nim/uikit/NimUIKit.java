// Stand-in for NetEase NIM UIKit (uikit module of the NIM demo), not served here; written from this app's calls.
package com.netease.nim.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.m1248.android.mall.im.session.extension.GroupBuyAttachment;
import com.m1248.android.mall.im.session.extension.ProductAttachment;
import com.m1248.android.vendor.model.im.ProductInfo;
import com.m1248.android.vendor.model.im.WholesaleInfo;
import com.netease.nim.uikit.session.P2PChatActivity;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.module.MsgForwardFilter;
import com.netease.nim.uikit.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NimStandIn;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Login, view holder registry, session options and the start of
 * the chat screen (P2PChatActivity). The product and wholesale variants open the chat with a local
 * card of the item that the user can send.
 */
public final class NimUIKit {
    private static final String TAG = "NimUIKit";
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> holders = new HashMap<>();
    private static final Map<String, SessionCustomization> customizations = new HashMap<>();
    private static final Map<String, IMMessage> localCards = new HashMap<>();
    private static Class<? extends MsgViewHolderBase> tipHolder = MsgViewHolderText.class;
    private static SessionCustomization commonP2PCustomization;
    private static SessionCustomization commonTeamCustomization;
    private static SessionEventListener sessionListener;
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;

    private NimUIKit() {
    }

    /** Gives the IM stand-in the context it posts status-bar notifications with. */
    public static void init(Context context) {
        NimStandIn.setContext(context);
    }

    public static AbortableFuture<LoginInfo> doLogin(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        return NimStandIn.login(loginInfo, callback);
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        holders.put(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipHolder = viewHolder;
    }

    /**
     * Tips use the tip holder; attachments the holder registered for their class or the nearest
     * superclass; everything else is shown as text.
     */
    public static Class<? extends MsgViewHolderBase> getViewHolderClass(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.tip) {
            return tipHolder;
        }
        for (Class<?> c = message.getAttachment() == null ? null : message.getAttachment().getClass(); c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = holders.get(c);
            if (holder != null) {
                return holder;
            }
        }
        return MsgViewHolderText.class;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        commonP2PCustomization = customization;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        commonTeamCustomization = customization;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static MsgForwardFilter getMsgForwardFilter() {
        return msgForwardFilter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    public static MsgRevokeFilter getMsgRevokeFilter() {
        return msgRevokeFilter;
    }

    public static void startP2PSession(Context context, String account) {
        startP2PSession(context, account, null);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        startChatting(context, account, SessionTypeEnum.P2P, commonP2PCustomization, anchor);
    }

    public static void startTeamSession(Context context, String tid, IMMessage anchor) {
        startChatting(context, tid, SessionTypeEnum.Team, commonTeamCustomization, anchor);
    }

    public static void startChatting(Context context, String account, SessionTypeEnum sessionType,
                                     SessionCustomization customization, IMMessage anchor) {
        // Every session type opens P2PChatActivity here, team sessions included, whereas the
        // library opens a separate team chat screen for them.
        startChatting(context, account, sessionType, customization, P2PChatActivity.class, anchor);
    }

    public static void startChatting(Context context, String account, SessionTypeEnum sessionType,
                                     SessionCustomization customization, Class<? extends Activity> activity,
                                     IMMessage anchor) {
        synchronized (customizations) {
            // The customization is kept in this process-wide map under "type:account" rather than
            // travelling with the Intent. A later start of the same session replaces it, and after
            // a process restart getCustomization gives null.
            customizations.put(sessionType + ":" + account, customization);
        }
        Intent intent = new Intent(context, activity);
        intent.putExtra(P2PChatActivity.EXTRA_ACCOUNT, account);
        intent.putExtra(P2PChatActivity.EXTRA_TYPE, sessionType.name());
        if (anchor != null) {
            intent.putExtra(P2PChatActivity.EXTRA_ANCHOR, anchor.getUuid());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The options the chat screen for this session was started with. */
    public static SessionCustomization getCustomization(String account, SessionTypeEnum sessionType) {
        synchronized (customizations) {
            return customizations.get(sessionType + ":" + account);
        }
    }

    /** The unsent item card waiting for the chat with this account, handed over once. */
    public static IMMessage takeLocalCard(String account) {
        synchronized (localCards) {
            return localCards.remove(account);
        }
    }

    public static void startP2PSession4Product(Activity activity, String account, ProductInfo info) {
        ProductAttachment card = toCard(info, ProductAttachment.class, 0);
        if (card != null) {
            card.setLocal(true);
        }
        startWithCard(activity, account, card);
    }

    /**
     * The card's type code is 100 plus the info's type (4 gives 104, a group buy).
     */
    public static void startP2PSession4Wholesale(Activity activity, String account, WholesaleInfo info) {
        GroupBuyAttachment card = toCard(info, GroupBuyAttachment.class, 100);
        if (card != null) {
            card.setLocal(true);
        }
        startWithCard(activity, account, card);
    }

    private static void startWithCard(Activity activity, String account, MsgAttachment card) {
        if (card != null) {
            IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, card);
            message.setFromAccount(NimStandIn.getAccount());
            synchronized (localCards) {
                localCards.put(account, message);
            }
        }
        startP2PSession(activity, account);
    }

    /**
     * Copies the info's fields into a card of the same field names. Prices in the info are yuan
     * text ("1,234.50"); cards keep cents.
     */
    private static <T extends MsgAttachment> T toCard(Object info, Class<T> cardClass, int typeBase) {
        if (info == null) {
            return null;
        }
        try {
            Gson gson = new Gson();
            JsonObject json = gson.toJsonTree(info).getAsJsonObject();
            for (String field : new String[]{"price", "productPrice"}) {
                if (json.has(field)) {
                    json.addProperty(field, cents(json.get(field).getAsString()));
                }
            }
            if (typeBase > 0 && json.has("type")) {
                json.addProperty("type", typeBase + json.get("type").getAsInt());
            }
            return gson.fromJson(json, cardClass);
        } catch (RuntimeException e) {
            Log.w(TAG, "no card for " + info, e);
            return null;
        }
    }

    private static long cents(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan.replace(",", "").replace("¥", "")) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
