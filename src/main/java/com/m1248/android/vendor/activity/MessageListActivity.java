package com.m1248.android.vendor.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.MessageListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.api.result.GetIMAccountByUIDResult;
import com.m1248.android.vendor.base.BaseListClientActivity;
import com.m1248.android.vendor.data.IntValue;
import com.m1248.android.vendor.message.MessageListPresenter;
import com.m1248.android.vendor.message.MessageListPresenterImpl;
import com.m1248.android.vendor.message.MessageListView;
import com.m1248.android.vendor.model.GetMessageProductInfoResult;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.model.ShopMessage;
import com.m1248.android.vendor.model.message.Message;
import com.m1248.android.vendor.model.message.MessageNotice;
import com.m1248.android.vendor.model.MessageOrder;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.widget.LCEView;
import com.netease.nim.uikit.NimUIKit;
import com.midatia.common.base.BaseListAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import rx.Observable;

/**
 * Paged list of one message category, or of one shop's messages when a ShopMessage is passed.
 * Reads are reported back through RESULT_OK, the app-wide refresh flag and an IntValue event.
 */
public class MessageListActivity extends BaseListClientActivity<GetBaseListPageResultV2<Message>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Message>>, MessageListView, MessageListPresenter>
        implements MessageListView {
    private static final int REQUEST_DETAIL = 0x01;
    public static final String KEY_CATEGORY = "key_category";
    public static final String KEY_SHOP_MESSAGE = "key_message";

    @BindView(R.id.ly_bottom)
    View bottom;

    private BroadcastReceiver mReceivers = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.m1248.android.vendor.RECEIVE_PUSH".equals(intent.getAction())) {
                // A push without "key_ctg" reads as 0, and that matches no category this screen
                // stays open for.
                int category = intent.getIntExtra("key_ctg", 0);
                if (MessageListActivity.this.category == category) {
                    // The first argument is true only when the adapter holds no rows.
                    tryToRefresh(getAdapter().getDataCount() <= 0, true);
                }
            }
        }
    };
    private int category;
    private ShopMessage mShopMessage;
    private GetIMAccountByUIDResult.ImAccount mIMAccount;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean needDivider() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        IntentFilter filter = new IntentFilter("com.m1248.android.vendor.RECEIVE_PUSH");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceivers, filter);
        JPushInterface.clearAllNotifications(this);

        // category and mShopMessage are set before super.init, because generateAdapter and
        // getRequestObservable read them.
        handleIntent(getIntent());
        super.init(savedInstanceState);
        LCEView view = (LCEView) mLceView;
        view.setEmptyIcon(R.mipmap.ic_empty_message);

        // Opening a shop's messages marks all of that shop's messages read at once.
        if (mShopMessage != null) {
            presenter.markAllRead(category, mShopMessage.getSourceId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceivers);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_message_list_view;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        // A new intent can change the category, so the list is fetched again.
        refresh(getAdapter().getDataCount() <= 0);
    }

    private void handleIntent(Intent intent) {
        // KEY_CATEGORY is tried first, then "key_data". If neither is present, category becomes 0
        // and falls into the default branch below.
        category = intent.getIntExtra(KEY_CATEGORY, -1);
        if (category == -1) {
            category = intent.getIntExtra("key_data", 0);
        }
        mShopMessage = intent.getParcelableExtra(KEY_SHOP_MESSAGE);
        // A shop message always forces category 3010, overriding any extra.
        if (mShopMessage != null) {
            category = 3010;
        }
        switch (category) {
            case 2020:
                setActionBarTitle("订单消息");
                setActionBarRight("全部标为已读");
                break;
            case 3010:
                if (mShopMessage != null) {
                    setActionBarTitle(mShopMessage.getName());
                    bottom.setVisibility(View.VISIBLE);
                } else {
                    setActionBarTitle("消息");
                }
                break;
            case 9910:
                setActionBarTitle("系统消息");
                setActionBarRight("全部标为已读");
                break;
            // An unhandled category shows a toast and closes the screen.
            default:
                Application.showToastShort(R.string.tip_message_handle_limit);
                finish();
                break;
        }
    }

    @OnClick(R.id.tv_contact)
    void clickContact() {
        if (mShopMessage != null) {
            if (mIMAccount != null && !TextUtils.isEmpty(mIMAccount.getAccid())) {
                NimUIKit.startP2PSession(this, mIMAccount.getAccid());
            } else {
                presenter.loadIMInfo(mShopMessage.getUserId());
            }
        }
    }

    @OnClick(R.id.tv_go_shop)
    void clickGoShop() {
        if (mShopMessage != null) {
            DiscoverProxyShopV2Activity.goShop(this, mShopMessage.getId());
        }
    }

    @Override
    protected void onActionRightClick(View actionView) {
        super.onActionRightClick(actionView);
        switch (category) {
            case 2020:
            case 9910:
                // Mark-all here passes source id 0L, while the shop case in init passes the shop's
                // sourceId.
                presenter.markAllRead(category, 0L);
                break;
            default:
                break;
        }
        if (mShopMessage != null) {
            DiscoverProxyShopV2Activity.goShop(this, mShopMessage.getId());
        }
    }

    @NonNull
    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenterImpl();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        // The adapter keeps the category it was created with.
        return new MessageListAdapter(category);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Message>>> getRequestObservable(ApiService apiService, int pageNumber, int pageSize) {
        // Shop messages use their own endpoint, filtered by the shop's sourceId.
        if (mShopMessage != null) {
            return ((ApiServiceClient) createApiService(ApiServiceClient.class)).getMessageList4Shop(category, mShopMessage.getSourceId(), pageNumber, pageSize, Application.getAccessToken(), Application.getUID());
        }
        return ((ApiServiceClient) createApiService(ApiServiceClient.class)).getMessageList(category, pageNumber, pageSize, Application.getAccessToken(), Application.getUID());
    }

    @Override
    public String getListEmpty() {
        return "暂无相关消息！";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        if (category == 2020) {
            // getItem may return null, and a click on such a row does nothing.
            Message item = (Message) getAdapter().getItem(position);
            if (item != null) {
                MessageOrder order = item.toMessageOrder();
                switch (item.getTemplateCode()) {
                    case 202001:
                        if (!TextUtils.isEmpty(order.getSerialNumber())) {
                            AppNavigator.goOrderDetail(this, order.getSerialNumber());
                        }
                        break;
                    case 202002:
                        if (!TextUtils.isEmpty(order.getSerialNumber())) {
                            AppNavigator.goOrderDetail(this, order.getSerialNumber());
                        }
                        break;
                    case 202003:
                        if (!TextUtils.isEmpty(order.getSerialNumber())) {
                            AppNavigator.goOrderDetail(this, order.getSerialNumber());
                        }
                        break;
                    default:
                        Application.showToastShort(R.string.tip_message_handle_limit);
                        break;
                }
                // The item is marked read whatever its template, even after the
                // unsupported-template toast.
                presenter.markRead(item);
            }
        } else if (category == 9910) {
            Message item = (Message) getAdapter().getItem(position);
            if (item != null) {
                switch (item.getTemplateCode()) {
                    case 301002:
                        AppNavigator.goSettleAccountGoodsList(this, 10);
                        break;
                    case 301003:
                        AppNavigator.goSettleAccountGoodsList(this, 20);
                        break;
                    case 301004:
                        PartnerShop shop = Application.getCurrentShop();
                        // Without a shop index URL, the native shop page opens; otherwise the URL
                        // loads in a web view.
                        if (TextUtils.isEmpty(shop.getShopIndexUrl())) {
                            AppNavigator.goShopMe(this, shop);
                        } else {
                            AppNavigator.goWebView(this, "", shop.getShopIndexUrl());
                        }
                        break;
                }
                presenter.markRead(item);
            }
        } else if (category == 3010) {
            Message item = (Message) getAdapter().getItem(position);
            if (item != null) {
                MessageNotice notice = item.toMessageNotice();
                if (item.getTemplateCode() == 301001) {
                    presenter.loadProductInfo(notice.getParam().getProductId());
                } else if (item.getTemplateCode() == 501001) {
                    AppNavigator.goCustomMessageDetail(this, item, category);
                }
                presenter.markRead(item);
            }
            // RESULT_OK is set on every click in this category, so the caller always reloads on
            // return.
            setResult(RESULT_OK);
        } else {
            Application.showToastShort(R.string.tip_message_handle_limit);
        }
    }

    @Override
    public void executeOnMessageReaded(Message message) {
        getAdapter().notifyDataSetChanged();

        // Three signals cover every observer. The caller gets RESULT_OK, a resumed
        // MessageCenterActivity sees the flag, and a live one gets the event.
        setResult(RESULT_OK);
        Application.setRefreshMessageCenter(true);
        EventBus.getDefault().post(new IntValue(3010));
    }

    @Override
    public void executeOnLoadProductInfo(long productId, GetMessageProductInfoResult result) {
        if (!result.isAgentProduct()) {
            Application.showToastShort("该商品已删除！");
        } else {
            // The last argument is the product id to open. With productId 5 on shelves and a shop
            // product with id 88, it is 88. On shelves without a shop product, or not on shelves,
            // it stays 5.
            AppNavigator.goGoodsDetail(this,
                    new GoodsDetailArgs(productId, 1, true, result.isHasOnShelves(), result.isHasOnShelves() ? result.getShopProduct() == null ? productId : result.getShopProduct().getId() : productId),
                    REQUEST_DETAIL);
        }
    }

    @Override
    public void executeOnAllReaded() {
        List<Message> items = getAdapter().getItems();
        if (items != null && items.size() > 0) {
            for (Message item : items) {
                // Every loaded item gets status 20 locally, so the rows redraw without a reload.
                item.setStatus(20);
            }
            getAdapter().notifyDataSetChanged();
        }
        setResult(RESULT_OK);
        Application.setRefreshMessageCenter(true);
        EventBus.getDefault().post(new IntValue(3010));
    }

    @Override
    public void executeOnLoadIM(GetIMAccountByUIDResult.ImAccount account) {
        mIMAccount = account;
        // The session opens only if an account id came back. Otherwise the next contact tap asks
        // again.
        if (mIMAccount != null && !TextUtils.isEmpty(mIMAccount.getAccid())) {
            NimUIKit.startP2PSession(this, mIMAccount.getAccid());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only the goods detail screen's result triggers a reload here.
                case REQUEST_DETAIL:
                    refresh(false);
                    break;
            }
        }
    }

    /**
     * Started for a result, so the caller's onActivityResult sees RESULT_OK after reads.
     */
    public static void getMessageList(Activity activity, int category, int request) {
        Intent intent = new Intent(activity, MessageListActivity.class);
        intent.putExtra(KEY_CATEGORY, category);
        activity.startActivityForResult(intent, request);
    }

    public static void getMessageList(Activity activity, ShopMessage message, int request) {
        Intent intent = new Intent(activity, MessageListActivity.class);
        intent.putExtra(KEY_SHOP_MESSAGE, message);
        activity.startActivityForResult(intent, request);
    }

    public static void getMessageList4Push(Context context, int category) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra(KEY_CATEGORY, category);
        // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, such as a push
        // receiver. No result comes back this way.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
