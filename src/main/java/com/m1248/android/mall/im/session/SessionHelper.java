/*
 * Configures the NIM UIKit chat screens and opens chat sessions. init must run before sessions
 * open: it registers the custom attachment parser, message view holders, session, forward and
 * revoke hooks, a revoke observer, and the common P2P and team customizations. startP2PSession
 * picks a customization by account. The system account gets one with snap-chat, guess and file
 * actions; robot accounts get a robot one; all others use the common P2P one. Each customization
 * is built on first use, then cached in a static field and shared by every later caller. The
 * options-button popup menu is rebuilt on each click with the clicked session's id and type.
 */
package com.m1248.android.mall.im.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.m1248.android.mall.im.ImManager;
import com.m1248.android.mall.im.session.action.FileAction;
import com.m1248.android.mall.im.session.action.GuessAction;
import com.m1248.android.mall.im.session.action.QuickReplyAction;
import com.m1248.android.mall.im.session.action.SnapChatAction;
import com.m1248.android.mall.im.session.extension.CustomAttachParser;
import com.m1248.android.mall.im.session.extension.CustomAttachment;
import com.m1248.android.mall.im.session.extension.GroupBuyAttachment;
import com.m1248.android.mall.im.session.extension.GuessAttachment;
import com.m1248.android.mall.im.session.extension.ProductAttachment;
import com.m1248.android.mall.im.session.extension.RTSAttachment;
import com.m1248.android.mall.im.session.extension.SnapChatAttachment;
import com.m1248.android.mall.im.session.extension.StickerAttachment;
import com.m1248.android.mall.im.session.viewholder.AvChatViewHolder;
import com.m1248.android.mall.im.session.viewholder.FileViewHolder;
import com.m1248.android.mall.im.session.viewholder.GroupBuyViewHolder;
import com.m1248.android.mall.im.session.viewholder.GuessViewHolder;
import com.m1248.android.mall.im.session.viewholder.ProductViewHolder;
import com.m1248.android.mall.im.session.viewholder.RtsViewHolder;
import com.m1248.android.mall.im.session.viewholder.SnapChatViewHolder;
import com.m1248.android.mall.im.session.viewholder.StickerViewHolder;
import com.m1248.android.mall.im.session.viewholder.TipViewHolder;
import com.m1248.android.mall.im.session.viewholder.UnsupportedMessageViewHolder;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.cache.RobotInfoCache;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.helper.MessageHelper;
import com.netease.nim.uikit.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.session.module.MsgForwardFilter;
import com.netease.nim.uikit.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话窗口界面帮助类
 */
public class SessionHelper {

    /**
     * These tags are stored on the popup items and switched on in popupMenuClickListener, so the
     * three values must stay distinct.
     */
    private final static int TAG_HISTORY = 0;
    private final static int TAG_SEARCH = 1;
    private final static int TAG_CLEAR = 2;

    /**
     * 初始化
     */
    public static void init() {

        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        // 注册各种扩展消息类型的显示ViewHolder
        registerMsgViewHolders();

        // 设置会话事件监听
        setSessionListener();

        // 注册消息转发过滤器
        setForwardFilter();

        // 消息撤回过滤器
        setRevokeFilter();

        //会话撤回提醒
        observeRevokeMessage2();

        // 点对点聊天界面 一些 自定义参数
        NimUIKit.setCommonP2PSessionCustomization(createP2PCustomization());

        // 群聊聊天界面 一些 自定义参数
        NimUIKit.setCommonTeamSessionCustomization(getTeamCustomization());
    }

    /**
     * Same as the three-argument form with a null anchor.
     */
    public static void startP2PSession(Context context, String account) {
        startP2PSession(context, account, null);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        // The system account is checked first, so it gets the self customization even if the robot
        // cache also knows that account.
        if (!ImManager.getSystemAccount().equals(account)) {
            // A non-null entry in RobotInfoCache is what marks the account as a robot.
            if (RobotInfoCache.getInstance().getRobotByAccount(account) != null) {
                NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, createRobotCustomization(), anchor);
            } else {
                // This path does not pass a customization here; it relies on the common P2P
                // customization that init installs.
                NimUIKit.startP2PSession(context, account, anchor);
            }
        } else {
            NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, createSelfCustomization(), anchor);
        }
    }

    /**
     * 启动群聊
     */
    public static void startTeamSession(Context context, String tid) {
        startTeamSession(context, tid, null);
    }

    /**
     * 启动群聊
     */
    public static void startTeamSession(Context context, String tid, IMMessage anchor) {
        NimUIKit.startTeamSession(context, tid, anchor);
    }

    /**
     * Unlike startTeamSession, this passes the team customization explicitly and opens the chat in
     * the given activity class.
     */
    public static void startTeamSessionWithActivity(Context context,
                                                    String tid,
                                                    Class<? extends Activity> clazz,
                                                    IMMessage anchor) {
        NimUIKit.startChatting(context, tid, SessionTypeEnum.Team,
                getTeamCustomization(), clazz, anchor);
    }

    /**
     * Null until createP2PCustomization first runs; after that the same instance is returned on
     * every call.
     */
    static private SessionCustomization p2pCustomization;

    private static SessionCustomization createP2PCustomization() {



        //私聊自定义功能
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization() {

                @Override
                public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
                    // Defers entirely to the base class; P2P chats add no result handling of their
                    // own.
                    super.onActivityResult(activity, requestCode, resultCode, data);
                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    // withSticker is set below, and each chosen sticker is turned into a
                    // StickerAttachment built from its category and item.
                    return new StickerAttachment(category, item);
                }
            };

            // 定制+号点开后的图标和action
            ArrayList<BaseAction> actions = new ArrayList<>();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            }
            // QuickReplyAction is the only entry in the P2P plus-button panel.
            actions.add(new QuickReplyAction());
            p2pCustomization.actions = actions;
            p2pCustomization.withSticker = true;

            // 定制消息显示在actionbar上的按钮
            ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
            // 右上角菜单
            SessionCustomization.OptionsButton historyButton = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {
                    // Opens the history, search and clear menu anchored at the tapped button, for
                    // this chat's session id.
                    showPopupMenu(context, view, sessionId, SessionTypeEnum.P2P);
                }
            };
            historyButton.iconId = R.drawable.nim_ic_messge_history;

            SessionCustomization.OptionsButton profileButton = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {
                }
            };
            profileButton.iconId = R.drawable.nim_ic_message_actionbar_p2p_add;
            // The order added here is the order passed to the customization: history first, then
            // profile.
            buttons.add(historyButton);
            buttons.add(profileButton);
            p2pCustomization.buttons = buttons;
        }
        return p2pCustomization;
    }

    /**
     * Null until createSelfCustomization first runs; used only for chats with the system account.
     */
    private static SessionCustomization selfCustomization;

    private static SessionCustomization createSelfCustomization() {
        if (selfCustomization == null) {
            selfCustomization = new SessionCustomization() {

                @Override
                public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
                    // Only a successful result for request code 4 is handled; every other result
                    // is ignored.
                    if(requestCode == 4 && resultCode == Activity.RESULT_OK){
                        String result_reason = data.getStringExtra("RESULT_EXTRA_REASON");
                        // The null check comes first so that equals is never called on a missing
                        // extra.
                        if (result_reason!= null && result_reason.equals("RESULT_EXTRA_REASON_CREATE")){
                            // 创建群回调
                            String teamid = data.getStringExtra("RESULET_EXTRA_DATA");
                            // An empty or missing team id leaves the current chat open.
                            if (!TextUtils.isEmpty(teamid)) {
                                // Opens the new team chat, then finishes the current activity so
                                // it does not stay underneath the team chat.
                                startTeamSession(activity, teamid);
                                activity.finish();
                            }
                        }
                    }
                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    return new StickerAttachment(category, item);
                }
            };
            // The system-account chat offers stickers plus three actions: snap chat, guess and
            // file.
            selfCustomization.withSticker = true;
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new SnapChatAction());
            actions.add(new GuessAction());
            actions.add(new FileAction());
            selfCustomization.actions = actions;

            // 定制消息显示在actionbar上的按钮
            ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
            // 右上角菜单
            SessionCustomization.OptionsButton historyButton = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {
                    // Passes SessionTypeEnum.P2P, the same as the other P2P customizations, so
                    // clearing from this menu clears the P2P history.
                    showPopupMenu(context, view, sessionId, SessionTypeEnum.P2P);
                }
            };
            historyButton.iconId = R.drawable.nim_ic_messge_history;
            buttons.add(historyButton);
            selfCustomization.buttons = buttons;
        }
        return selfCustomization;
    }

    /**
     * Null until createRobotCustomization first runs; used for accounts found in RobotInfoCache.
     */
    private static SessionCustomization robotCustomization;

    private static SessionCustomization createRobotCustomization() {
        if (robotCustomization == null) {
            robotCustomization = new SessionCustomization() {

                @Override
                public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(activity, requestCode, resultCode, data);
                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    // Returns null for any sticker request. withSticker and actions are left at
                    // the base class defaults here.
                    return null;
                }
            };

            // 定制消息显示在actionbar上的按钮
            ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
            // 右上角菜单
            SessionCustomization.OptionsButton historyButton = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {
                    showPopupMenu(context, view, sessionId, SessionTypeEnum.P2P);
                }
            };
            historyButton.iconId = R.drawable.nim_ic_messge_history;

            SessionCustomization.OptionsButton profileButton = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {
                }
            };
            // Same two-button layout as P2P, but the second button uses the robot info icon.
            profileButton.iconId = R.drawable.nim_ic_actionbar_robot_info;
            buttons.add(historyButton);
            buttons.add(profileButton);
            robotCustomization.buttons = buttons;
        }
        return robotCustomization;
    }

    private static SessionCustomization teamCustomization;

    private static SessionCustomization getTeamCustomization() {
        if (teamCustomization == null) {
        }
        return teamCustomization;
    }

    /**
     * ********************** 扩展消息 ****************************
     */

    private static void registerMsgViewHolders() {
        //文件消息
        NimUIKit.registerMsgItemViewHolder(FileAttachment.class, FileViewHolder.class);
        //语音视频消息
        NimUIKit.registerMsgItemViewHolder(AVChatAttachment.class, AvChatViewHolder.class);
        //猜拳消息
        NimUIKit.registerMsgItemViewHolder(GuessAttachment.class, GuessViewHolder.class);
        //版本不兼容消息
        NimUIKit.registerMsgItemViewHolder(CustomAttachment.class, UnsupportedMessageViewHolder.class);
        //贴图消息
        NimUIKit.registerMsgItemViewHolder(StickerAttachment.class, StickerViewHolder.class);
        //阅后即焚消息
        NimUIKit.registerMsgItemViewHolder(SnapChatAttachment.class, SnapChatViewHolder.class);
        //RTS消息
        NimUIKit.registerMsgItemViewHolder(RTSAttachment.class, RtsViewHolder.class);
        //商品消息
        NimUIKit.registerMsgItemViewHolder(ProductAttachment.class, ProductViewHolder.class);
        //拼团消息
        NimUIKit.registerMsgItemViewHolder(GroupBuyAttachment.class, GroupBuyViewHolder.class);
        //提示消息
        NimUIKit.registerTipMsgViewHolder(TipViewHolder.class);
    }

    /**
     * ********************** 事件监听 ****************************
     */

    private static void setSessionListener() {
        // The && chain checks type and direction before casting, so the cast to RobotAttachment
        // runs only on incoming robot messages.
        SessionEventListener listener = new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                //小助手头像点击
                if (message.getMsgType() == MsgTypeEnum.robot && message.getDirect() == MsgDirectionEnum.In
                        && ((RobotAttachment) message.getAttachment()).isRobotSend()) {

                }
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
            }
        };
        // One listener instance is installed globally for every session.
        NimUIKit.setSessionListener(listener);
    }

    /**
     * ********************** 转发过滤器 ****************************
     */
    private static void setForwardFilter() {
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Returns true for every message, so the forward filter marks all messages as
                // ignored.
                return true;
            }
        });
    }

    /**
     * ******************************* 撤回消息 **********************************
     */

    private static void setRevokeFilter() {
        // Returning true excludes a message from revoke. The checks run in order, and the first
        // match wins.
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // AV chat and RTS attachments are always excluded, whatever the session.
                if(message.getAttachment() != null && (message.getAttachment() instanceof AVChatAttachment ||
                        message.getAttachment() instanceof RTSAttachment)){
                    return true;
                }
                // 不可撤回系统消息
                if(ImManager.getSystemAccount().equals(message.getSessionId())){
                    return true;
                }
                // 本地消息不可撤回
                if(message.getAttachment() != null && message.getAttachment() instanceof CustomAttachment){
                    CustomAttachment customAttachment = (CustomAttachment) message.getAttachment();
                    // Only CustomAttachment messages that report isLocal are excluded; other
                    // custom messages fall through to false.
                    if(customAttachment.isLocal()){
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Registers an anonymous observer that no field keeps, so this class cannot later pass the
     * same instance with false.
     */
    private static void observeRevokeMessage2() {
        /**
         * 注册一个撤回消息的监听,if register is true监听。如果不想监听了，设置为false
         * 监听之后只要有消息撤回了，就会收到如下回调。IMMessage表示被撤回的那条消息。
         */
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(new Observer<IMMessage>() {
            @Override
            public void onEvent(IMMessage message) {
                // Null events are dropped before reaching MessageHelper.
                if (message == null) {
                    return;
                }
                // Hands the revoked message to MessageHelper's shared instance to update how it is
                // shown.
                MessageHelper.getInstance().onRevokeMessage(message);
            }
        }, true);
    }

    /**
     * ******************************* 菜单项 **********************************
     */

    private static NIMPopupMenu.MenuItemClickListener popupMenuClickListener = new NIMPopupMenu.MenuItemClickListener() {
        @Override
        public void onItemClick(final PopupMenuItem item) {
            // The tag comes from createPopupMenuItems; only TAG_CLEAR does any work.
            switch (item.getTag()) {

                case TAG_HISTORY:
                    break;
                case TAG_SEARCH:

                    break;
                case TAG_CLEAR:
                    // Clearing asks for confirmation first, and cancel does nothing. The dialog
                    // uses the context stored on the item, which is the screen that opened the
                    // menu.
                    EasyAlertDialogHelper.createOkCancelDiolag(item.getContext(), null,
                            "确定要清空吗？", true,
                            new EasyAlertDialogHelper.OnDialogActionListener() {

                                @Override
                                public void doCancelAction() {

                                }

                                @Override
                                public void doOkAction() {
                                    // The session id and type come from the item, which is why
                                    // items are rebuilt for each chat. The stored history is
                                    // cleared before the panel is notified.
                                    NIMClient.getService(MsgService.class).clearChattingHistory(item.getSessionId(), item.getSessionTypeEnum());
                                    // Tells an open message list for this session to drop what it
                                    // shows, so the screen matches the emptied history.
                                    MessageListPanelHelper.getInstance().notifyClearMessages(item.getSessionId());
                                }
                            }).show();
                    break;
            }
        }

    };


    /**
     * The menu is created on each call with that caller's context, so no chat screen is kept
     * after it closes.
     */
    private static void showPopupMenu(Context context, View view, String sessionId, SessionTypeEnum sessionTypeEnum) {
        List<PopupMenuItem> menuItems = new ArrayList<>();
        NIMPopupMenu menu = new NIMPopupMenu(context, menuItems, popupMenuClickListener);

        // Items are rebuilt on every call because the session id and type differ between chats.
        // Filling the list the menu holds, and notifyData then refreshes it.
        menuItems.addAll(createPopupMenuItems(context, sessionId, sessionTypeEnum));

        menu.notifyData();
        menu.show(view);
    }

    /**
     * Builds one item per tag, in the order history, search, clear. Labels come from ImManager's
     * context, while each item keeps the caller's context for later dialogs.
     */
    private static List<PopupMenuItem> createPopupMenuItems(Context context, String sessionId, SessionTypeEnum sessionTypeEnum) {
        List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();
        items.add(new PopupMenuItem(context, TAG_HISTORY, sessionId, sessionTypeEnum, ImManager.getContext().getString(R.string.message_history_query)));
        items.add(new PopupMenuItem(context, TAG_SEARCH, sessionId, sessionTypeEnum, ImManager.getContext().getString(R.string.message_search_title)));
        items.add(new PopupMenuItem(context, TAG_CLEAR, sessionId, sessionTypeEnum, ImManager.getContext().getString(R.string.message_clear)));

        return items;
    }


}
