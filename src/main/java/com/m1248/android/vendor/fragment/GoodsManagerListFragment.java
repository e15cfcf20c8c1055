/*
 * Shows one paged list of goods for a given sale type and status, loaded through the presenter's
 * goods-list observable and cached under a key built from type, status, user id and page size. Row
 * actions from the adapter (edit, sold out, put away, delete, share) confirm in a dialog and then
 * call the presenter. The presenter's success callbacks drop the row locally and send a local
 * broadcast carrying this list's type and status. Other instances of this fragment refresh on that
 * broadcast or on EventBus SyncRecord events, while the sender skips its own broadcast. Type and
 * status come from the arguments set by newInstance and are read in onCreate, before the cache key
 * or adapter is built.
 */
package com.m1248.android.vendor.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.GoodsManagerListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.data.SyncRecord;
import com.m1248.android.vendor.goods.GoodsListPresenter2;
import com.m1248.android.vendor.goods.GoodsListPresenterImpl2;
import com.m1248.android.vendor.goods.GoodsListView2;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.widget.CustomDialog;
import com.m1248.android.vendor.widget.ShareHelper;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.InputUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class GoodsManagerListFragment extends BaseListClientFragment<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>,
        GoodsListView2<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>>, GoodsListPresenter2<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>,
                    GoodsListView2<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>>>>
        implements GoodsManagerListAdapter.GoodsOptListener,
        GoodsListView2<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> {
    private static final String TAG = "G_L_TAG";
    /**
     * Sale type from the arguments. Goods detail is opened only when it is 0 or 1, and only type 0
     * runs the consignment check. It is also part of the cache key and of the refresh broadcast
     * extras.
     */
    private int soldType;
    private int soldStatus;

    /**
     * Goods picked for sharing to a client, held across the client-picker screen so
     * onActivityResult can build the SMS for it.
     */
    private Goods mPendingShareGoods;
    /**
     * Distinct request codes, so onActivityResult can tell a detail return, an edit return and a
     * client pick apart.
     */
    private static final int REQUEST_CODE_DETAIL = 1;
    private static final int REQUEST_EDIT = 2;
    private static final int REQUEST_SELECT_CLIENT = 3;

    /**
     * Refreshes this list when another goods list broadcasts a change. The first argument of
     * tryToRefresh is true only when this list has no rows: a list holding 3 rows calls
     * tryToRefresh(false, true), and an empty one calls tryToRefresh(true, true).
     */
    private BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.m1248.android.vendor.goods_list".equals(intent.getAction())) {
                int type = intent.getIntExtra("type", 0);
                int status = intent.getIntExtra("status", 0);

                // a broadcast sent by this same list needs no refresh
                if (type == soldType && soldStatus == status) {
                    AppLogger.debug(TAG, "from myself skip...");
                } else {
                    boolean isRefresh = false;
                    if (getAdapter().getDataCount() <= 0) {
                        isRefresh = true;
                    }
                    tryToRefresh(isRefresh, true);
                }
            }
        }
    };

    /**
     * Cache key captured in onCreate. It is compared with a SyncRecord's label to tell whether an
     * event came from this same list.
     */
    private String mSource;

    private static final String KEY_SOLD_TYPE = "key_sold_type";
    private static final String KEY_SOLD_STATUS = "key_sold_status";

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        // The receiver and the EventBus subscription are registered here and released in
        // onDestroyView, so they live only while the view exists and each new view registers
        // again.
        IntentFilter filter = new IntentFilter("com.m1248.android.vendor.goods_list");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRefreshReceiver, filter);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRefreshReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        // Passing this fragment as the listener routes row buttons to the onOpt methods below.
        return new GoodsManagerListAdapter(getView(), soldType, soldStatus, this);
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>> parseCacheData(String cacheValue) {
        // Parses the cached JSON into the concrete subclass below, so Gson sees the full generic
        // type.
        return new Gson().fromJson(cacheValue, CachedGoodsListResponse.class);
    }

    /**
     * Empty subclass that fixes the generic parameters in its superclass signature, where Gson can
     * read them; the generic response type alone would not tell Gson to build Goods items.
     */
    static class CachedGoodsListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>> {

    }

    /**
     * Same rule as the broadcast receiver: a full refresh only when the list is empty.
     */
    public void tryToRefreshOutside() {
        boolean isRefresh = getAdapter().getDataCount() <= 0;
        tryToRefresh(isRefresh, true);
    }

    @Override
    public String getCacheKey() {
        // Example: type 1, status 2, user id 7 and page size 10 give "1_g_l2u_7_p10", so each
        // type, status, user and page size has its own cache entry.
        return soldType + "_g_l" + soldStatus + "u_" + Application.getUID() + "_p" + getPageSize();
    }

    @Override
    public int getPageSize() {
        // Ten goods per page; because getCacheKey includes this value, changing it also changes
        // the cache key.
        return 10;
    }

    @Override
    public void executeOnSoldOutSuccess(Goods goods) {
        getAdapter().remove(goods);
        if (getAdapter().getDataCount() <= 0) {
            showEmpty(getListEmpty());
        }
        Application.showToastShort("下架成功");
        sendRefreshBroadcast();
    }

    @Override
    public void executeOnPutawaySuccess(Goods goods) {
        getAdapter().remove(goods);
        if (getAdapter().getDataCount() <= 0) {
            showEmpty(getListEmpty());
        }
        Application.showToastShort("上架成功");
        sendRefreshBroadcast();
    }

    @Override
    public void executeOnDeleteSuccess(Goods goods) {
        getAdapter().remove(goods);
        if (getAdapter().getDataCount() <= 0) {
            showEmpty(getListEmpty());
        }
        Application.showToastShort("刪除成功");
        sendRefreshBroadcast();
    }

    @Override
    public void executeOnCancelConsignment(Goods goods) {
        getAdapter().notifyDataSetChanged();
    }

    private void sendRefreshBroadcast() {
        // The extras let this fragment's own receiver, which also gets local broadcasts it sends,
        // recognise and skip them.
        Intent intent = new Intent("com.m1248.android.vendor.goods_list");
        intent.putExtra("type", soldType);
        intent.putExtra("status", soldStatus);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>>
    getRequestObservable(ApiService service, int pageIndex, int pageSize) {
        // Raw cast to the presenter interface so its goods-list request can be built with this
        // list's type and status.
        return ((GoodsListPresenter2) presenter).createGoodsListObservable(soldType, soldStatus, service, pageIndex, pageSize);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // A tap opens the goods detail. Goods with product status 20 or 30 instead get a dialog
        // whose only action is delete. Type 0 passes the goods id, type 1 passes the product id
        // with two true flags plus the goods id, and any other type opens nothing.
        final Goods goods = (Goods) getAdapter().getItem(position);
        if (goods != null) {
            if (goods.getProductStatus() == 20 || goods.getProductStatus() == 30) {
                new CustomDialog.Builder(getContext())
                        .setMessage("供货商已经停止分销该商品。")
                        .setNegativeButton(R.string.ok, null)
                        .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                presenter.delete(soldType, soldStatus, goods);
                            }
                        })
                        .show();
                // Returning here keeps the detail screen from opening for these goods.
                return;
            }

            if (soldType == 0) {
                AppNavigator.goGoodsDetailFromFragment(this, new GoodsDetailArgs(goods.getId(), 0,
                        false, false, goods.getId()), REQUEST_CODE_DETAIL);
            } else if (soldType == 1) {
                AppNavigator.goGoodsDetailFromFragment(this, new GoodsDetailArgs(goods.getProductId(), 1,
                        true, true, goods.getId()), REQUEST_CODE_DETAIL);
            }
        }
    }

    @Override
    public void onOptGoodsEdit(Goods goods) {
        // Editing goes ahead only when handleConsignment has not taken over with its dialog.
        if (!handleConsignment(goods, 1)) {
            AppNavigator.goGoodsPublishEditFromFragment(this, goods.getId(), REQUEST_EDIT);
        }
    }

    /**
     * Returns true when it has taken over the action. That happens only for type 0 goods flagged
     * as proxy-partner products: a dialog offers to cancel consignment first. Action 1 words the
     * message for editing, and any other value for deleting. In every other case it returns false
     * and the caller goes on.
     */
    private boolean handleConsignment(final Goods goods, int action) {
        if (soldType == 0) {
            if (goods.isProxyPartnerProduct()) {
                String text = "该商品已经被设置为“代销商品”，你需要“不再供给代销”该商品才能" + (action == 1 ? "编辑" : "删除") + "。";
                SpannableString message = new SpannableString(text);
                new CustomDialog.Builder(getActivity())
                        .setMessage(message)
                        .setPositiveButton("不再供给代销", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                handleCancelConsignment(goods);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                return true;
            }
        }
        return false;
    }

    private void handleCancelConsignment(final Goods goods) {
        // Inflated without a parent because the dialog builder supplies the container. Confirming
        // calls the presenter's consignment cancel for these goods.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cancel_consignment, null);
        new CustomDialog.Builder(getActivity())
                .setView(contentView)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.cancelConsignment3(goods);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onOptGoodsSoldOut(final Goods goods) {
        // Sold out, put away and delete all confirm first; the presenter call runs only from the
        // positive button.
        new CustomDialog.Builder(getActivity())
                .setMessage("您确认要下架该商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.soldOut(soldType, soldStatus, goods);
                    }
                })
                .show();
    }

    @Override
    public void onOptPutaway(final Goods goods) {
        new CustomDialog.Builder(getActivity())
                .setMessage("您确认要上架该商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.putaway, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.putaway(soldType, soldStatus, goods);
                    }
                })
                .show();
    }


    @Override
    public void onOptGoodsDelete(final Goods goods) {
        // Deleting asks for confirmation only after the consignment check lets it through.
        if (!handleConsignment(goods, 2)) {
            new CustomDialog.Builder(getActivity())
                    .setMessage("您确认要删除该商品吗？")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            presenter.delete(soldType, soldStatus, goods);
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onOptGoodsShare(final Goods goods) {
        // Reuses two callback slots of the share dialog. Copy-link remembers the goods and opens
        // the client picker; its result is handled in onActivityResult. Report sends the share SMS
        // to a recipient entered in the SMS app.
        new ShareHelper(getActivity(),
                ("推荐你看看这个：" + goods.getTitle()),
                goods.getShareUrl(), goods.getTitle(), goods.getMainThumbnail(),
                new ShareHelper.EmptyShareCallback() {
                    @Override
                    public void onCopyLink() { // "client" button of the share dialog
                        mPendingShareGoods = goods;
                        AppNavigator.goClientListFromFragment(GoodsManagerListFragment.this, REQUEST_SELECT_CLIENT);
                    }

                    @Override
                    public void onReport() { // "contact" (SMS) button of the share dialog
                        InputUtils.sendSms(getActivity(), getShareSMSContent(goods));
                    }
                }).showShareDialog(2);
    }

    private String getShareSMSContent(Goods item) {
        // Fills the SMS template with the goods title and share URL.
        return getString(R.string.share_goods_sms_format_2, item.getTitle(), item.getShareUrl());
    }

    @Override
    protected boolean needDivider() {
        return false;
    }

    @Override
    public String getListEmpty() {
        return "没有可用商品信息！";
    }

    /**
     * Call this to create the fragment, because onCreate reads type and status from these
     * arguments.
     */
    public static GoodsManagerListFragment newInstance(int type, int status) {
        GoodsManagerListFragment f = new GoodsManagerListFragment();
        Bundle b = new Bundle();
        b.putInt(KEY_SOLD_TYPE, type);
        b.putInt(KEY_SOLD_STATUS, status);
        f.setArguments(b);
        return f;
    }

    @Override
    public GoodsListPresenter2<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, GoodsListView2<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>>> createPresenter() {
        return new GoodsListPresenterImpl2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // Reads the arguments set by newInstance before getCacheKey runs, because the key embeds
        // both values.
        soldType = b.getInt(KEY_SOLD_TYPE);
        soldStatus = b.getInt(KEY_SOLD_STATUS);
        mSource = getCacheKey();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. After an edit or detail return, type 1 lists do not reload
        // themselves but still broadcast. The broadcast carries this list's own type and status,
        // so its own receiver skips it and only other lists refresh.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT:
                case REQUEST_CODE_DETAIL:
                    if (soldType != 1) {
                        refresh(false);
                    }
                    sendRefreshBroadcast();
                    break;
                case REQUEST_SELECT_CLIENT:
                    // Without remembered goods there is nothing to share, so the picked client is
                    // ignored.
                    if (mPendingShareGoods == null) {
                        return;
                    }
                    // The client picker returns the chosen phone number in the "key_data" extra.
                    String phone = data.getStringExtra("key_data");
                    InputUtils.sendSms(getActivity(), phone, getShareSMSContent(mPendingShareGoods));
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProxyGoodsChanged(SyncRecord tag) {
        boolean refresh = getAdapter().getDataCount() <= 0;
        tryToRefresh(refresh, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDiscoverShopProductEvent(SyncRecord tag) {
        List<Goods> data = getAdapter().getItems();
        if (data != null) {
            for (Goods item : data) {
                if (item.getProductId() == tag.timestamp) {
                    if (mSource.equals(tag.label)) {
                        getAdapter().notifyDataSetChanged();
                    } else {
                        switch (tag.kind) {
                            case 0:
                                break;
                            case 1:
                                getAdapter().remove(item);
                                if (getAdapter().getDataCount() <= 0) {
                                    refresh(false);
                                }
                                break;
                        }
                    }
                    // Stops after the first match; this also keeps the loop from going on after a
                    // row was removed from the list it is iterating.
                    break;
                }
            }
        }
    }
}
