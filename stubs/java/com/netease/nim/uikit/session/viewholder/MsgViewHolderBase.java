// Stand-in for NetEase NIM UIKit (uikit module of the NIM demo), not served here; written from this app's calls.
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.module.list.MsgAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One row of the chat list. The row is an avatar, the content in
 * a bubble and the other side's avatar; received messages sit left, sent ones right, middle items
 * centred without avatars or bubble. Subclasses give the content layout and fill it.
 */
public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    /** The whole row. */
    protected View view;
    protected Context context;
    protected IMMessage message;

    private FrameLayout contentContainer;
    private TextView leftHead;
    private TextView rightHead;
    private int inflatedResId = -1;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    protected boolean isShowReadReceipt() {
        return true;
    }

    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_right_blue_bg;
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    /**
     * Builds the content view; by default it inflates getContentResId().
     */
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(getContentResId(), parent, false);
    }

    public View createItemView(ViewGroup parent) {
        context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Avatars in this stub are grey squares that show the first letter of the sender account,
        // or "?" when it is empty. The UIKit base class loads the sender's avatar image instead.
        leftHead = createHead();
        rightHead = createHead();
        contentContainer = new FrameLayout(context);
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = params.rightMargin = pad;
        row.addView(leftHead);
        row.addView(contentContainer, params);
        row.addView(rightHead);
        view = row;
        return row;
    }

    /**
     * Shows the message: the content layout is inflated again only when its resource changes.
     */
    public void bindMessage(IMMessage item) {
        message = item;
        int resId = getContentResId();
        if (resId != inflatedResId) {
            contentContainer.removeAllViews();
            contentContainer.addView(createContentView(contentContainer));
            inflatedResId = resId;
            inflateContentView();
        }
        boolean middle = isMiddleItem();
        boolean received = isReceivedMessage();
        ((LinearLayout) view).setGravity(middle ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END);
        boolean head = !middle && isShowHeadImage();
        leftHead.setVisibility(head && received ? View.VISIBLE : View.GONE);
        rightHead.setVisibility(head && !received ? View.VISIBLE : View.GONE);
        String from = item.getFromAccount();
        (received ? leftHead : rightHead).setText(TextUtils.isEmpty(from) ? "?" : from.substring(0, 1).toUpperCase());
        contentContainer.setBackgroundResource(!middle && isShowBubble() ? (received ? leftBackground() : rightBackground()) : 0);
        bindContentView();
    }

    private TextView createHead() {
        TextView head = new TextView(context);
        head.setLayoutParams(new LinearLayout.LayoutParams(dp(40), dp(40)));
        head.setGravity(Gravity.CENTER);
        head.setBackgroundColor(Color.LTGRAY);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionEventListener listener = NimUIKit.getSessionListener();
                if (listener != null) {
                    listener.onAvatarClicked(context, message);
                }
            }
        });
        head.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SessionEventListener listener = NimUIKit.getSessionListener();
                if (listener != null) {
                    listener.onAvatarLongClicked(context, message);
                }
                return listener != null;
            }
        });
        return head;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
