/*
 * Shows a paged list of orders as one row per ordered goods item and handles the buyer and seller
 * actions on those rows. The base list fragment asks getRequestObservable for a page, and
 * getGenerateUIData flattens the page into goods rows for OrderListAdapter. Row buttons call back
 * into the listener methods here, which open a dialog or another screen. Confirmed actions go
 * through OrderActionPresenter, whose success callbacks refresh this list and broadcast a local
 * intent. Other order lists with a different status refresh on that intent.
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

import com.google.gson.Gson;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.OrderListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.api.result.GetBaseListResultV2;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.mvp.OrderActionContract;
import com.m1248.android.vendor.mvp.OrderActionPresenter;
import com.m1248.android.vendor.mvp.OrderActionView;
import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Acts both as the presenter's view (OrderActionView) and as the adapter's action listener, so row
 * actions and their results meet in one object.
 */
public class OrderListFragment extends BaseListClientFragment<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>,
        OrderActionView<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>>,
        OrderActionContract<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>,OrderActionView<GetBaseListPageResultV2<Order>,
                GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>>>>
        implements OrderListAdapter.OrderActionListener,
        OrderActionView<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>>{
    /**
     * The three argument keys are written by newInstance and read back in onCreate; KEY_STATUS
     * also names the status extra of the refresh broadcast.
     */
    private static final String KEY_TYPE="key_type";
    private static final String KEY_TARGET_UID="key_target_uid";
    private static final String KEY_STATUS="key_status";
    /**
     * Local broadcast action sent by tryRefreshOtherList and matched by mRefreshReceiver, so it
     * only reaches receivers in this app process.
     */
    private static final String INTENT_REFRESH="_ORDER_REFRESH_";
    /**
     * Both request codes lead to the same refresh in onActivityResult; they only tell the launched
     * screens apart.
     */
    private static final int REQUEST_GO_DETAIL=1;
    private static final int REQUEST_DELIVER_GOODS=2;
    /**
     * Chooses both the endpoint in getRequestObservable and which goods list of an Order is read
     * in getGenerateUIData; only 1 and 3 are handled there. All three fields stay 0 when no
     * arguments were set.
     */
    private int mType;
    private long mTargetUid;
    private int mStatus;

    /**
     * A concrete subclass with fixed type arguments, so Gson can resolve the generic page and
     * Order types when it reads cached JSON.
     */
    static class OrderListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>{

    }

    public static OrderListFragment newInstance(int type,long targetUid,int status){
        OrderListFragment orderListFragment=new OrderListFragment();
        Bundle arguments=new Bundle();
        arguments.putInt(KEY_TYPE,type);
        arguments.putLong(KEY_TARGET_UID,targetUid);
        arguments.putInt(KEY_STATUS,status);
        orderListFragment.setArguments(arguments);
        return orderListFragment;
    }

    @Override
    public OrderActionContract<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>, OrderActionView<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>>> createPresenter() {
        return new OrderActionPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The receiver is registered here and unregistered in onDestroyView, so it only listens
        // while the view exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRefreshReceiver, new IntentFilter(INTENT_REFRESH));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRefreshReceiver);
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments=getArguments();
        if(arguments!=null){
            mType=arguments.getInt(KEY_TYPE);
            mTargetUid=arguments.getLong(KEY_TARGET_UID);
            mStatus=arguments.getInt(KEY_STATUS);
        }
    }

    @Override
    public String getCacheKey() {
        // The key includes the current user, list type and target uid, so switching account or
        // customer never shows another list's cache. Status is part of the key too, so lists
        // differing only in status keep separate entries.
        return Application.getUID()+"_order_list"+mType+"_"+mTargetUid+"_"+mStatus;
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>> parseCacheData(String cacheData) {
        return new Gson().fromJson(cacheData,OrderListResponse.class);
    }

    @Override
    public void onDeleteOrder(final OrderGoods orderGoods) {
        new CustomDialog.Builder(getActivity())
                .setMessage("确认删除该订单吗？")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.deleteOrder2(orderGoods);
                    }
                })
                .show();
    }

    @Override
    public void onCancelOrder(final OrderGoods orderGoods) {
        // The reason set depends on the user's role: 20 when the current user is the order's
        // buyer, otherwise 30.
        Map<String,String> reasons= Application.getCloseOrderReasons(
                (orderGoods.getOrder().getBuyerId()==Application.getUID())?20:30);
        // Keys and values are filled in the same iteration, so values[i] is the label shown for
        // keys[i]. The dialog's item index therefore selects the matching key.
        Iterator<String> iterator=reasons.keySet().iterator();
        final String[] keys=new String[reasons.size()];
        final String[] values=new String[reasons.size()];
        int count=0;
        while (iterator.hasNext()){
            keys[count]=iterator.next();
            values[count]=reasons.get(keys[count]);
            count++;
        }
        new CustomDialog.Builder(getActivity())
                .setTitle("取消订单")
                .setItems(values, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Each key must parse as an int, or parseInt throws. The last argument
                        // tells the presenter whether the current user is the buyer.
                        presenter.closeOrder(orderGoods, Integer
                                .parseInt(keys[which]), (orderGoods.getOrder().getBuyerId() == Application
                                .getUID()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onCheckLogistics(OrderGoods orderGoods) {
        // The flag passed is true only when the order already has a logistics number.
        AppNavigator.goLogisticsDetailFull(getActivity(),
                orderGoods.getOrder().getSerialNumber(),
                !TextUtils.isEmpty(orderGoods.getOrder().getLogisticsOrderNumber()),
                orderGoods.getOrder().getConsigneeInfo().toString());
    }

    @Override
    public void onConfirmDelivery(final Order order) {
        new CustomDialog.Builder(getActivity())
                .setMessage("是否确认收货？")
                .setNegativeButton(R.string.cancel,null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.confirmDelivery2(order,"");
                    }
                }).show();
    }

    @Override
    public void onPayOrder(OrderGoods orderGoods) {
        // Paying happens on the order detail screen; the request code makes a RESULT_OK return
        // refresh this list and the others.
        AppNavigator.goOrderDetailFromFragment(this, orderGoods.getOrder().getSerialNumber(), REQUEST_GO_DETAIL);
    }

    @Override
    public void onDeliverGoods(OrderGoods orderGoods) {
        AppNavigator.goDeliverGoodsFromFragment(this, orderGoods.getOrder().getSerialNumber(), REQUEST_DELIVER_GOODS);
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        // The adapter gets the list type and this fragment, which receives its row button
        // callbacks.
        return new OrderListAdapter(mType,this);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> getRequestObservable(ApiService apiService, int pageNumber, int pageSize) {
        Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> ret=null;
        ApiServiceClient apiServiceClient=createApiService(ApiServiceClient.class);
        // Type 3 loads orders of mTargetUid for the current user; type 1 loads the current user's
        // own orders with 0 passed as the second filter. For any other type the result is null.
        switch (mType){
            case 3:
                ret=apiServiceClient.getClientOrderList(Application.getAccessToken(),Application.getUID(),mTargetUid,mStatus,pageNumber,pageSize);
                break;
            case 1:
                ret=apiServiceClient.getOrderList(mStatus,0,pageNumber,pageSize,Application.getAccessToken(),Application.getUID());
                break;
        }
        return ret;
    }

    // Flattens the orders into one list row per ordered goods item, each linked back to its order.
    @Override
    public IPagerResult getGenerateUIData(GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>> base) {
        // When the response is not OK, the returned page holds an empty result with no rows or
        // counts set.
        GetBaseListPageResultV2<OrderGoods> page=new GetBaseListPageResultV2<>();
        GetBaseListResultV2<OrderGoods> result=new GetBaseListResultV2<>();
        if (base.isOk()) {
            List<Order> orders=base.getData().getPage().getRows();
            result.setCount(base.getData().getPage().getCount());
            result.setPageSize(base.getData().getPage().getPageSize());
            result.setPageNumber(base.getData().getPage().getPageNumber());
            List<OrderGoods> orderGoods = new ArrayList<>();
            // Example: an order with two goods of quantities 2 and 3 gets goodsCount 5 and adds
            // two rows, both pointing back to that order.
            for (Order order:orders) {
                List<OrderGoods> goods=null;
                switch (mType){
                    case 1:
                        goods=order.getProductList();
                        break;
                    case 3:
                        goods=order.getOrderProducts();
                        break;
                }
                if(goods!=null){
                    int goodsCount=0;
                    for(OrderGoods orderGood:goods){
                        goodsCount+=orderGood.getQuantity();
                    }
                    order.setGoodsCount(goodsCount);
                    for(OrderGoods orderGood:goods){
                        orderGood.setOrder(order);
                        orderGoods.add(orderGood);
                    }
                }
            }
            result.setRows(orderGoods);
        }
        page.setPage(result);
        return page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Adapter items are OrderGoods because getGenerateUIData flattened the orders into goods
        // rows.
        OrderGoods item=(OrderGoods) getAdapter().getItem(position);
        if(item!=null){
            AppNavigator.goOrderDetailFromFragment(this, item.getOrder().getSerialNumber(),REQUEST_GO_DETAIL);
        }
    }

    @Override
    protected boolean needDivider() {
        return false;
    }

    @Override
    public String getListEmpty() {
        return "没有找到相关订单！";
    }

    // Refreshes this list when an order list with another status changed an order.
    private BroadcastReceiver mRefreshReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(INTENT_REFRESH.equals(intent.getAction())){
                int status=intent.getIntExtra(KEY_STATUS,0);
                // The sender has the same status, so it ignores its own broadcast after already
                // refreshing itself; lists with the same status also skip it.
                if(mStatus!=status){
                    // The first argument is true only when the adapter currently has no rows.
                    tryToRefresh(getAdapter().getDataCount()<=0,true);
                }
            }
        }
    };

    /**
     * The three success callbacks share one pattern: toast, reload this list, then tell lists with
     * other statuses to reload.
     */
    @Override
    public void executeOnCancelSuccess(OrderGoods data) {
        Application.showToastShort("订单已取消");
        refresh(false);
        tryRefreshOtherList();
    }

    @Override
    public void executeOnConfirmSuccess(Order data) {
        Application.showToastShort("已确认收货");
        refresh(false);
        tryRefreshOtherList();
    }

    @Override
    public void executeOnDeleteSuccess(OrderGoods data) {
        Application.showToastShort("订单已删除");
        refresh(false);
        tryRefreshOtherList();
    }

    /**
     * Tags the broadcast with this list's status so receivers can skip it when they share that
     * status.
     */
    private void tryRefreshOtherList(){
        Intent intent=new Intent(INTENT_REFRESH);
        intent.putExtra(KEY_STATUS,mStatus);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from detail or delivery triggers a reload; a cancelled screen
        // leaves the lists as they are.
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_GO_DETAIL:
                case REQUEST_DELIVER_GOODS:
                    refresh(false);
                    tryRefreshOtherList();
                    break;
            }
        }
    }
}
