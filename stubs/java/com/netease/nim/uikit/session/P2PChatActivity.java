// Stand-in for NetEase NIM UIKit (uikit module of the NIM demo), not served here; written from this app's calls.
package com.netease.nim.uikit.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.session.module.list.MsgAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * The chat screen. It lists the session's messages through the
 * registered view holders, sends typed text, shows the session's option buttons (title bar) and
 * actions (above the input), and keeps the session's unread count at 0 while it is in front.
 * Views: android.R.id.title (peer), android.R.id.list (messages), android.R.id.edit (input),
 * android.R.id.button1 (send).
 */
public class P2PChatActivity extends Activity {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ANCHOR = "anchor";

    private String account;
    private SessionTypeEnum sessionType;
    private SessionCustomization customization;
    private IMMessage localCard;
    private MsgAdapter adapter;
    private RecyclerView listView;
    private EditText input;

    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (isThisSession(message)) {
                    reload(null);
                    return;
                }
            }
        }
    };

    private final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            if (isThisSession(message)) {
                reload(null);
            }
        }
    };

    private final Observer<IMMessage> revokeObserver = statusObserver;

    private final Observer<String> clearObserver = new Observer<String>() {
        @Override
        public void onEvent(String sessionId) {
            if (account.equals(sessionId)) {
                reload(null);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        sessionType = type == null ? SessionTypeEnum.P2P : SessionTypeEnum.valueOf(type);
        if (TextUtils.isEmpty(account)) {
            finish();
            return;
        }
        customization = NimUIKit.getCustomization(account, sessionType);
        if (sessionType == SessionTypeEnum.P2P) {
            localCard = NimUIKit.takeLocalCard(account);
        }
        setContentView(buildContent());
        observe(true);
        reload(getIntent().getStringExtra(EXTRA_ANCHOR));
    }

    private View buildContent() {
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setId(android.R.id.title);
        title.setText(account);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (customization != null && customization.buttons != null) {
            for (final SessionCustomization.OptionsButton button : customization.buttons) {
                ImageView icon = new ImageView(this);
                icon.setImageResource(button.iconId);
                icon.setPadding(pad, 0, pad, 0);
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        button.onClick(P2PChatActivity.this, v, account);
                    }
                });
                titleBar.addView(icon);
            }
        }
        root.addView(titleBar);

        adapter = new MsgAdapter();
        listView = new RecyclerView(this);
        listView.setId(android.R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        if (customization != null && customization.actions != null && !customization.actions.isEmpty()) {
            LinearLayout actionBar = new LinearLayout(this);
            for (final BaseAction action : customization.actions) {
                action.setContainer(this, account, sessionType);
                Button button = new Button(this);
                if (action.getTitleId() != 0) {
                    button.setText(action.getTitleId());
                }
                if (action.getIconResId() != 0) {
                    button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action.onClick();
                    }
                });
                actionBar.addView(button);
            }
            root.addView(actionBar);
        }

        LinearLayout inputBar = new LinearLayout(this);
        inputBar.setPadding(pad, pad, pad, pad);
        input = new EditText(this);
        input.setId(android.R.id.edit);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);
        return root;
    }

    /** Blank input sends nothing. */
    private void sendText() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(account, sessionType, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        input.setText("");
    }

    /**
     * Shows the stored messages, then the unsent card if any; scrolls to the anchor or the end.
     */
    private void reload(String anchorUuid) {
        List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListBlock(account, sessionType);
        if (localCard != null) {
            messages.add(localCard);
        }
        adapter.setMessages(messages);
        int position = messages.size() - 1;
        for (int i = 0; anchorUuid != null && i < messages.size(); i++) {
            if (anchorUuid.equals(messages.get(i).getUuid())) {
                position = i;
            }
        }
        if (position >= 0) {
            listView.scrollToPosition(position);
        }
    }

    private boolean isThisSession(IMMessage message) {
        return account.equals(message.getSessionId()) && sessionType == message.getSessionType();
    }

    private void observe(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(receiveObserver, register);
        service.observeMsgStatus(statusObserver, register);
        service.observeRevokeMessage(revokeObserver, register);
        MessageListPanelHelper.getInstance().registerObserver(clearObserver, register);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(null, sessionType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            observe(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
            if (customization.actions != null) {
                for (BaseAction action : customization.actions) {
                    action.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
