package com.m1248.android.vendor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.GetMessageCenterInfoResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.data.IntValue;
import com.m1248.android.vendor.format.StringHelper;
import com.m1248.android.vendor.message.MessageCenterPresenter;
import com.m1248.android.vendor.message.MessageCenterPresenterImpl;
import com.m1248.android.vendor.message.MessageCenterView;
import com.m1248.android.vendor.model.message.MessageCenterItem;
import com.midatia.common.kit.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen with three summary rows, each showing the latest message's date and text plus an unread
 * badge. It reloads on local push broadcasts, on an IntValue EventBus event, on RESULT_OK from a
 * list screen, and on resume when the app-wide refresh flag is set.
 */
public class MessageCenterActivity extends MBaseActivity<MessageCenterView, MessageCenterPresenter> implements MessageCenterView {
    private static final int REQUEST_LIST = 0x01;

    @BindView(R.id.order_dot)
    TextView orderDot;
    @BindView(R.id.tv_order_last_date)
    TextView mTvOrderLastDate;
    @BindView(R.id.tv_order_desc)
    TextView mTvOrderDesc;

    @BindView(R.id.system_dot)
    TextView systemDot;
    @BindView(R.id.tv_system_last_date)
    TextView mTvSystemLastDate;
    @BindView(R.id.tv_system_desc)
    TextView mTvSystemDesc;

    @BindView(R.id.notice_dot)
    TextView noticeDot;
    @BindView(R.id.tv_notice_last_date)
    TextView mTvNoticeLastDate;
    @BindView(R.id.tv_notice_desc)
    TextView mTvNoticeDesc;

    /**
     * Any received or clicked push reloads the summary with refresh(false), not the refresh(true)
     * used for the first load in init.
     */
    private BroadcastReceiver mReceivers = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.m1248.android.vendor.RECEIVE_PUSH".equals(intent.getAction())
                    || "com.m1248.android.vendor.CLICK_PUSH".equals(intent.getAction())) {
                refresh(false);
            }
        }
    };

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_message_center;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each unregister here pairs with a register: the receiver in init and EventBus in
        // onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceivers);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and released in onDestroy, so read events reach this screen even
        // while a list screen covers it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("消息中心");

        // The filter must list every action that onReceive checks, or that action never arrives.
        IntentFilter filter = new IntentFilter("com.m1248.android.vendor.RECEIVE_PUSH");
        filter.addAction("com.m1248.android.vendor.CLICK_PUSH");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceivers, filter);

        refresh(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // List screens set this flag after marking messages read. requestData clears it, so one
        // setting causes at most one reload here.
        if (Application.isNeedRefreshMessageCenter()) {
            refresh(false);
        }
    }

    @NonNull
    @Override
    public MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenterImpl();
    }

    @Override
    protected void requestData(int pageNumber, boolean refresh, boolean tryRefreshDB) {
        super.requestData(pageNumber, refresh, tryRefreshDB);
        presenter.loadMessageCenter(refresh);
        // Cleared once a load starts, so later resumes do not reload until a list screen sets the
        // flag again.
        Application.setRefreshMessageCenter(false);
    }

    @OnClick(R.id.ly_order)
    void clickOrder() {
        // The category code passed here must match one that executeOnLoadMessageInfo dispatches
        // on.
        AppNavigator.goMessageList(this, 2020, REQUEST_LIST);
    }

    @OnClick(R.id.ly_system)
    void clickSystem() {
        AppNavigator.goMessageList(this, 9910, REQUEST_LIST);
    }

    @OnClick(R.id.ly_notice)
    void clickNotice() {
        AppNavigator.goMessageShopList(this, REQUEST_LIST);
    }

    @Override
    public void executeOnLoadMessageInfo(GetMessageCenterInfoResult reuslt) {
        // A null or empty list leaves all three rows unchanged. Unknown categories are skipped,
        // and if a category repeats, the last item wins.
        if (reuslt.getList() != null && reuslt.getList().size() > 0) {
            for (MessageCenterItem item : reuslt.getList()) {
                if (item.getCategory() == 2020) {
                    handleOrderMessage(item);
                } else if (item.getCategory() == 9910) {
                    handleSystemMessage(item);
                } else if (item.getCategory() == 3010) {
                    handleNoticeMessage(item);
                }
            }
        }
    }

    private void handleOrderMessage(MessageCenterItem item) {
        if (item.getMessage() != null) {
            mTvOrderLastDate.setText(DateUtils.formatDate(item.getMessage().getSendTime()));
            mTvOrderDesc.setText(item.getMessage().toMessageOrder().getContent());
        } else {
            // Empty strings wipe text from an earlier load, so a category with no message shows
            // blank.
            mTvOrderLastDate.setText("");
            mTvOrderDesc.setText("");
        }
        // A zero or negative count hides the badge instead of showing it.
        if (item.getUnreadCount() > 0) {
            orderDot.setText(StringHelper.formatCapped(item.getUnreadCount()));
            orderDot.setVisibility(View.VISIBLE);
        } else {
            orderDot.setVisibility(View.GONE);
        }
    }

    private void handleSystemMessage(MessageCenterItem item) {
        if (item.getMessage() != null) {
            mTvSystemLastDate.setText(DateUtils.formatDate(item.getMessage().getSendTime()));
            mTvSystemDesc.setText(item.getMessage().toMessageOrder().getContent());
        } else {
            mTvSystemLastDate.setText("");
            mTvSystemDesc.setText("");
        }
        if (item.getUnreadCount() > 0) {
            systemDot.setText(StringHelper.formatCapped(item.getUnreadCount()));
            systemDot.setVisibility(View.VISIBLE);
        } else {
            systemDot.setVisibility(View.GONE);
        }
    }

    private void handleNoticeMessage(MessageCenterItem item) {
        if (item.getMessage() != null) {
            mTvNoticeLastDate.setText(DateUtils.formatDate(item.getMessage().getSendTime()));
            mTvNoticeDesc.setText(item.getMessage().toMessageNotice().getTitle());
        } else {
            mTvNoticeLastDate.setText("");
            mTvNoticeDesc.setText("");
        }
        if (item.getUnreadCount() > 0) {
            noticeDot.setText(StringHelper.formatCapped(item.getUnreadCount()));
            noticeDot.setVisibility(View.VISIBLE);
        } else {
            noticeDot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only list screens that return RESULT_OK cause a reload. Backing out without changes
        // keeps the current data.
        if (requestCode == REQUEST_LIST && resultCode == RESULT_OK) {
            refresh(false);
        }
    }

    /**
     * Runs on the main thread because refresh touches views. The IntValue payload is never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadedEvent(IntValue event) {
        refresh(false);
    }

}
