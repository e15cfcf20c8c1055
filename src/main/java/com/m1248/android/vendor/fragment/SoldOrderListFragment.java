/*
 * Lists orders sold by the current user, one row per ordered product, inside a tab chosen by a
 * type and a status passed in the fragment arguments. getGenerateUIData flattens each server page
 * of orders into OrderGoods rows that point back to their order and carry its total quantity. Row
 * actions open the cancel, deliver, logistics and refund screens. After a change the fragment
 * refreshes itself and sends a local broadcast so the other instances of this list refresh too. In
 * search mode nothing loads until requestSearchByKeyword supplies a keyword.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.SoldOrderListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.api.result.GetBaseListResultV2;
import com.m1248.android.vendor.api.result.GetSoldOrderListResult;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.mvp.SoldOrderListPresenter;
import com.m1248.android.vendor.mvp.SoldOrderListPresenterImpl;
import com.m1248.android.vendor.mvp.SoldOrderListView;
import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

public class SoldOrderListFragment
        extends BaseListClientFragment<GetSoldOrderListResult, GetBaseListResultClientResponse<GetSoldOrderListResult>, SoldOrderListView, SoldOrderListPresenter>
        implements SoldOrderListAdapter.OnOrderActionListener,
        SoldOrderListView {
    /**
     * Local broadcast action shared by every instance of this fragment; the extra under KEY_STATUS
     * identifies the sender so that it can skip its own broadcast.
     */
    private final static String INTENT_REFRESH = "_ORDER_REFRESH_";
    private static final int REQUEST_CODE_DETAIL = 1;
    private static final int REQUEST_DELIVER = 2;
    private static final int REQUEST_REFUND = 3;
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_STATUS = "key_status";
    private static final String KEY_SEARCH = "key_search";
    private boolean mForSearch;
    private String mKeyword;

    /**
     * Same as the three-argument form with search mode off, so the list loads as soon as its views
     * are set up.
     */
    public static SoldOrderListFragment newInstance(int type, int status) {
        return newInstance(type, status, false);
    }

    public static SoldOrderListFragment newInstance(int type, int status, boolean forSearch) {
        SoldOrderListFragment fragment = new SoldOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putInt(KEY_STATUS, status);
        args.putBoolean(KEY_SEARCH, forSearch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered together with the view and unregistered in onDestroyView, so broadcasts only
        // reach this fragment while it has a view.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRefreshReceiver, new IntentFilter(INTENT_REFRESH));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRefreshReceiver);
        super.onDestroyView();
    }

    @Override
    protected void initViews(View v) {
        // Type, status and mForSearch are set here before the base setup runs; generateAdapter
        // reads the presenter's page number and refreshWhenInitViews reads mForSearch.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mForSearch = bundle.getBoolean(KEY_SEARCH, false);
            presenter.setPageInfo(bundle.getInt(KEY_TYPE), bundle.getInt(KEY_STATUS));
        }
        super.initViews(v);
    }

    @Override
    protected boolean refreshWhenInitViews() {
        return !mForSearch;
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new SoldOrderListAdapter(presenter.getPageNumber(), this);
    }

    @Override
    public SoldOrderListPresenter createPresenter() {
        return new SoldOrderListPresenterImpl();
    }

    @Override
    protected boolean needDivider() {
        return false;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Each row is an OrderGoods, so the serial number of its parent order opens the detail
        // screen; a RESULT_OK return then refreshes the list in onActivityResult.
        OrderGoods o = (OrderGoods) getAdapter().getItem(position);
        if (o == null) {
            return;
        }
        AppNavigator.goOrderDetailFromFragmentFlag(this, o.getOrder().getSerialNumber(), true, REQUEST_CODE_DETAIL);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetSoldOrderListResult>> getRequestObservable(ApiService api, int page, int pageSize) {
        // The presenter's page number picks the role filter: 20 sends "proxy", 10 sends "partner",
        // and any other value sends an empty string. mKeyword stays null until a search sets it.
        String role = "";
        if (presenter.getPageNumber() == 20) {
            role = "proxy";
        } else if (presenter.getPageNumber() == 10) {
            role = "partner";
        }
        return ((ApiServiceClient) createApiService(ApiServiceClient.class)).getSoldOrderList(
                Application.getAccessToken(),
                Application.getUID(),
                11,
                page,
                pageSize,
                role,
                mKeyword,
                presenter.getPageSize()
        );
    }

    @Override
    public String getListEmpty() {
        return "暂无相关订单哦~";
    }

    @Override
    public IPagerResult getGenerateUIData(GetBaseListResultClientResponse<GetSoldOrderListResult> resp) {

        // When the response is not ok, the pager still holds an empty page object with no rows
        // set, rather than null.
        GetBaseListPageResultV2<OrderGoods> pager = new GetBaseListPageResultV2<>();
        GetBaseListResultV2<OrderGoods> data = new GetBaseListResultV2<>();
        if (resp.isOk()) {
            List<Order> oderList = resp.getData().getOrderList();
            data.setPageSize(resp.getData().getPageSize());
            data.setPageNumber(resp.getData().getPageIndex());
            // 按订单展开商品，并统计每个订单的商品总数
            List<OrderGoods> unitList = new ArrayList<>();
            // Example: an order whose products have quantities 2 and 3 gets goods count 5 and
            // yields two rows, both linked to that order. An order with no entry in the products
            // map yields no rows and keeps its goods count. Rows follow the server's order list.
            for (Order order : oderList) {
                List<OrderGoods> orderGoods = resp.getData().getOrderProductsMap().get(order.getId());
               if (orderGoods !=null) {
                   int goodsNum = 0;
                   for (OrderGoods og : orderGoods) {
                       goodsNum += og.getQuantity();
                   }
                   order.setGoodsCount(goodsNum);
                   for (OrderGoods og : orderGoods) {
                       og.setOrder(order);
                       unitList.add(og);
                   }

               }

            }
            data.setRows(unitList);
        }
        pager.setPage(data);
        return pager;
    }

    /**
     * The keyword is kept even when the view is gone, so a later load still uses it; the refresh
     * is told whether the list is empty right now.
     */
    public void requestSearchByKeyword(String keyword) {
        mKeyword = keyword;
        if (isAdded() && getView() != null) {
            refresh(getAdapter().getDataCount() <= 0);
        }
    }


    @Override
    public void onCancelOrder(final OrderGoods goods) {
        // The reason set depends on whether the current user is the buyer of this order: 20 if so,
        // 30 otherwise. The same buyer check goes to the presenter.
        Map<String, String> reasonMap = Application.getCloseOrderReasons(goods.getOrder().getBuyerId() == Application.getUID() ?
                20 : 30
        );
        Set<String> codes = reasonMap.keySet();
        Iterator<String> iterator = codes.iterator();
        final String[] values = new String[reasonMap.size()];
        final String[] bunches = new String[reasonMap.size()];
        int index = 0;
        // One pass over the map fills two parallel arrays, so the label picked at position which
        // pairs with the code in values[which]. That code has to parse as an integer when it is
        // picked.
        while (iterator.hasNext()) {
            String key = iterator.next();
            values[index] = key;
            bunches[index] = reasonMap.get(key);
            index++;
        }

        new CustomDialog.Builder(getActivity())
                .setTitle("取消订单")
                .setItems(bunches, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.cancelOrder(
                                goods,
                                Integer.parseInt(values[which]),
                                goods.getOrder().getBuyerId() == Application.getUID()
                        );
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onDeliverGoods(OrderGoods goods) {
        AppNavigator.goDeliverGoodsFromFragment(this, goods.getOrder().getSerialNumber(), REQUEST_DELIVER);
    }

    @Override
    public void onCheckLogistics(OrderGoods goods) {
        AppNavigator.goLogisticsDetailFull(getActivity(), goods.getOrder().getSerialNumber(), !TextUtils.isEmpty(goods.getOrder().getLogisticsOrderNumber()), goods.getOrder().getConsigneeInfo().toString());
    }

    @Override
    public void onHandleRefund(OrderGoods goods) {
        AppNavigator.goHandleRefundFromFragment(this, goods.getRefund().getRefundNumber(), REQUEST_REFUND);
    }

    @Override
    public void executeOnCancelSuccess(OrderGoods goods) {
        // After a cancel this list reloads in place and the other lists are told to reload.
        Application.showToastShort("订单已取消");
        refresh(false);
        tryRefreshOtherList();
    }

    private void tryRefreshOtherList() {
        Intent i = new Intent(INTENT_REFRESH);
        // The sender puts its own value under KEY_STATUS; a receiver with the same value skips the
        // refresh, because this fragment has already reloaded itself.
        i.putExtra(KEY_STATUS, presenter.getPageSize());
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three request codes lead to the same in-place refresh, and any RESULT_OK result,
        // whatever its code, also notifies the other lists.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_DETAIL) {
                refresh(false);
            } else if (requestCode == REQUEST_DELIVER) {
                refresh(false);
            } else if (requestCode == REQUEST_REFUND) {
                refresh(false);
            }
            tryRefreshOtherList();
        }
    }

    private BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (INTENT_REFRESH.equals(intent.getAction())) {
                int reason = intent.getIntExtra(KEY_STATUS, 0);
                // A missing extra reads as 0; the refresh is told whether this list is empty.
                if (presenter.getPageSize() != reason) {
                    tryToRefresh(getAdapter().getDataCount() <= 0, true);
                }
            }
        }
    };

    static class SoldOrderListResponse extends GetBaseListResultClientResponse<GetSoldOrderListResult> {
    }
}
