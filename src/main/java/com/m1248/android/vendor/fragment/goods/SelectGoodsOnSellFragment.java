/*
 * Shows a paged list of goods for the user to pick one from, and hands the tapped item back to the
 * host activity as its result before closing it. A flag stored in the fragment arguments chooses
 * between two list requests, and the same flag is passed to the adapter and put into the result.
 * The list reloads when a local broadcast with the goods-list action arrives, when a SyncRecord
 * event is posted on the EventBus, and when the publish screen opened from the empty state returns
 * OK. The receiver and the EventBus subscription are registered in initViews and removed in
 * onDestroyView, so they last only as long as the view.
 */
package com.m1248.android.vendor.fragment.goods;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.activity.view.ChooseGoodsTypeDialog;
import com.m1248.android.vendor.adapter.SelectGoodsOnSellAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.data.SyncRecord;
import com.m1248.android.vendor.goods.GoodsListPresenter;
import com.m1248.android.vendor.goods.GoodsListPresenterImpl;
import com.m1248.android.vendor.goods.GoodsListView;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.User;
import com.m1248.android.vendor.widget.LCEView;
import com.midatia.common.base.BaseListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 待出售商品列表页
 */

public class SelectGoodsOnSellFragment
        extends BaseListClientFragment<GetBaseListPageResultV2<Goods>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, GoodsListView, GoodsListPresenter> implements GoodsListView {
    /**
     * Opens the publish screen from handleAddGoods, and onActivityResult uses it to recognise the
     * reply.
     */
    private static final int REQUEST_CODE_ADD = 1;
    private static final String KEY_PROXY = "key_proxy";
    /**
     * Chooses the request, the adapter mode and which taps are accepted; false unless the
     * arguments set it.
     */
    private boolean isProxy;

    /**
     * The flag goes into the arguments bundle rather than a field, so onCreate can read it back
     * even after the system re-creates the fragment.
     */
    public static Fragment newInstance(boolean isProxy) {
        Fragment fragment = new SelectGoodsOnSellFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_PROXY, isProxy);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread because it touches the list; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProxyGoodsChanged(SyncRecord event) {
        // The first argument is true only while the adapter holds no items; the receiver and
        // onActivityResult make the same call.
        tryToRefresh(getAdapter().getDataCount() <= 0, true);
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new SelectGoodsOnSellAdapter(isProxy);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            isProxy = args.getBoolean(KEY_PROXY, false);
        }
    }

    @Override
    public GoodsListPresenter createPresenter() {
        return new GoodsListPresenterImpl();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRefreshReceiver);
        EventBus.getDefault().unregister(this);

    }

    /**
     * Sets the empty state so its action opens the add-goods dialog, lets the base class build the
     * list, then subscribes to both refresh sources.
     */
    @Override
    protected void initViews(View rootView) {
        ((LCEView) mLceView).setEmptyIcon(R.mipmap.ic_empty_message);
        ((LCEView) mLceView).setOnEmptyActionClickListener("快去添加", new LCEView.OnRefreshClickListener() {
            @Override
            public void onClickLECRefresh() {
                handleAddGoods();
            }
        });
        super.initViews(rootView);
        IntentFilter intentFilter = new IntentFilter("com.m1248.android.vendor.goods_list");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRefreshReceiver, intentFilter);
        EventBus.getDefault().register(this);
    }

    private BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.m1248.android.vendor.goods_list".equals(intent.getAction())) {
                int type = intent.getIntExtra("type", 0);
                int delete = intent.getIntExtra("status", 0);
                tryToRefresh(getAdapter().getDataCount() <= 0, true);
            }
        }
    };

    /**
     * Choice 0 opens the proxy market, choice 1 opens publishing for a result with
     * REQUEST_CODE_ADD, and any other value does nothing.
     */
    private void handleAddGoods() {
        ChooseGoodsTypeDialog dialog = new ChooseGoodsTypeDialog(getActivity(), new ChooseGoodsTypeDialog.GoodsTypeListener() {
            @Override
            public void onSelected(int type) {
                switch (type) {
                    case 0:
                        AppNavigator.goProxyMarket(getActivity());
                        break;
                    case 1:
                        AppNavigator.goGoodsPublishFromFragment(SelectGoodsOnSellFragment.this, REQUEST_CODE_ADD);
                        break;
                }

            }
        });
        dialog.show();
    }

    /**
     * Requests page p of pageSize items with the current token and user id. Proxy mode also sends
     * the shop id, or 0 when there is no current user, plus the fixed value 10. Otherwise the
     * fixed value 20 is sent.
     */
    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getRequestObservable(ApiService service, int p, int pageSize) {
        Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> observable;
        if (isProxy) {
            User user = Application.getCurrentUser();
            observable = ((ApiServiceClient) createApiService(ApiServiceClient.class)).getGoodsMgrGoodsList4Proxy(Application.getAccessToken()
                    , Application.getUID(), user != null ? user.getShopId() : 0L
                    , 10, p, pageSize);
        } else {
            observable = ((ApiServiceClient) createApiService(ApiServiceClient.class)).getGoodsMgrGoodsList4SelfOnOffer(Application.getAccessToken()
                    , Application.getUID(), 20, p, pageSize);
        }
        return observable;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        Goods goods = (Goods) getAdapter().getItem(position);
        if (goods != null) {
            // Non-proxy lists accept every item, but proxy lists ignore goods whose product status
            // is 20 or 30. For example, a proxy item with status 10 is returned, while one with
            // status 30 leaves the screen open.
            if (!isProxy ||
                    !(goods.getProductStatus() == 20 || goods.getProductStatus() == 30)) {
                // The caller gets the goods under key_data and the proxy flag under key_data2.
                Intent data = new Intent();
                data.putExtra("key_data", goods);
                data.putExtra("key_data2", isProxy);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        }
    }

    @Override
    public String getListEmpty() {
        return "暂无可用的商品信息哦~";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from publishing reloads; a cancelled one leaves the list as it
        // was.
        if (requestCode == REQUEST_CODE_ADD) {
            if (Activity.RESULT_OK == resultCode) {
                tryToRefresh(getAdapter().getDataCount() <= 0, true);
            }
        }
    }
}
