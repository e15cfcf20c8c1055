/*
 * Lists the current user's orders from getOrderList, but shows one row per ordered product rather
 * than one per order, and handles the row actions the adapter reports. getGenerateUIData turns
 * each loaded order page into a page of OrderGoods, each pointing back to its Order. The click and
 * action handlers read serial number, channel, buyer, outId and logistics data through that back
 * reference. Delete, cancel and confirm-delivery go to the OrderListPresenter after a dialog. When
 * delete or cancel succeeds, the fragment shows a toast and calls refresh(false).
 */
package com.m1248.android.vendor.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.WholesaleProductOrderAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.api.result.GetBaseListResultV2;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.wholesale.OrderListPresenter;
import com.m1248.android.vendor.wholesale.OrderListPresenterImpl;
import com.m1248.android.vendor.wholesale.OrderListView;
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
 * Use the {@link MyWholesaleProductOrderListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyWholesaleProductOrderListFragment extends BaseListClientFragment<GetBaseListPageResultV2<Order>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>, OrderListView<GetBaseListPageResultV2<Order>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>>,
        OrderListPresenter<GetBaseListPageResultV2<Order>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>
                , OrderListView<GetBaseListPageResultV2<Order>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>>>> implements WholesaleProductOrderAdapter.OrderActionListener, OrderListView<GetBaseListPageResultV2<Order>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>
        >> {
    /**
     * Request code used for every order detail opened from this list, whether from a row tap or
     * from the pay action.
     */
    private static final int REQUSET_GO_DETAIL = 0x01;
    public MyWholesaleProductOrderListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment MyWholesaleProductOrderListFragment.
     */
    public static MyWholesaleProductOrderListFragment newInstance() {
        MyWholesaleProductOrderListFragment fragment = new MyWholesaleProductOrderListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    protected boolean needDivider() {
        return false;
    }

    @Override
    public String getListEmpty() {
        return getString(R.string.tip_empty_wholesale_order_list);
    }

    @Override
    public String getCacheKey() {
        // The UID prefix keeps each account's cached orders separate.
        return Application.getUID()+ "_wholesale_product_order_list_hp";
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>> parseCacheData(String dataString) {
        // The OrderListResponse subclass gives Gson the full generic type, which erasure would
        // otherwise hide.
        return new Gson().fromJson(dataString, OrderListResponse.class);
    }

    static class OrderListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>{

    }

    @Override
    protected BaseListAdapter generateAdapter() {
        // The fragment itself receives the adapter's row actions through OrderActionListener.
        WholesaleProductOrderAdapter adapter = new WholesaleProductOrderAdapter(this);
        return adapter;
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> getRequestObservable(ApiService apiService, int pageNumber, int pageSize) {
        // The first two arguments stay fixed at 0 and 60 for every page; 60 is also the only
        // channel value for which onBuyAgain acts.
        return ((ApiServiceClient)createApiService(ApiServiceClient.class)).getOrderList(
                0, 60,
                pageNumber, pageSize,
                Application.getAccessToken(), Application.getUID());
    }

    @Override
    public IPagerResult getGenerateUIData(GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>> response) {
        // On success, the rows become the products of each order in page order. count, pageSize
        // and pageNumber are copied from the order page, so paging follows orders rather than
        // rows. For example, a page with two orders holding 3 and 1 products yields 4 rows, while
        // count stays the order page's value.
        GetBaseListResultClientResponse<GetBaseListPageResultV2<OrderGoods>> newResponse = new GetBaseListResultClientResponse<>();
        if(response.isOk()){
            GetBaseListPageResultV2<OrderGoods> pagerResult = new GetBaseListPageResultV2<>();
            GetBaseListResultV2<OrderGoods> listPage = new GetBaseListResultV2<>();
            List<Order> datas = response.getData().getPage().getRows();
            listPage.setCount(response.getData().getPage().getCount());
            listPage.setPageSize(response.getData().getPage().getPageSize());
            listPage.setPageNumber(response.getData().getPage().getPageNumber());
            List<OrderGoods> listSource = new ArrayList<>();
            // flatten each order into its goods, keeping a back reference to the order
            for (Order order : datas) {
                // An order with a null product list adds no rows, so it cannot be tapped or acted
                // on from this list.
                if(order.getProductList() != null){
                    for (OrderGoods orderGoods : order.getProductList()) {
                        // The click and action handlers below read the order through this back
                        // reference.
                        orderGoods.setOrder(order);
                        listSource.add(orderGoods);
                    }
                }
            }
            listPage.setRows(listSource);
            pagerResult.setPage(listPage);
            newResponse.setData(pagerResult);
            return pagerResult;
        }else{
            newResponse.setSuccess(response.isOk());
            newResponse.setMessage(response.getMessage());
            newResponse.setCode(response.getCode());
            // A response that is not OK is passed to the base implementation as received.
            return super.getGenerateUIData(response);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The adapter holds OrderGoods rows, so the serial number comes through the back reference
        // set in getGenerateUIData.
        OrderGoods orderGoods = (OrderGoods) getAdapter().getItem(position);
        if(orderGoods != null){
            AppNavigator.goOrderDetailFromFragment(this, orderGoods.getOrder().getSerialNumber(), REQUSET_GO_DETAIL);
        }
    }

    @Override
    public void onDeleteOrder(final OrderGoods orderGoods) {
        // Deletion runs only after the positive button is tapped. The presenter is given the
        // tapped OrderGoods, and success comes back through executeOnDeleteSuccess.
        new CustomDialog.Builder(getActivity()).setMessage("确认删除该订单吗？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((OrderListPresenter)presenter).deleteOrder3(orderGoods);
            }
        }).show();
    }

    @Override
    public void onBuyAgain(OrderGoods orderGoods) {
        // Only orders with channel 60 open the wholesale product page by the order's outId; for
        // any other channel this action does nothing.
        if(orderGoods.getOrder().getChannel() == 60){
            AppNavigator.goWholesaleProductDetailOutId(getActivity(), orderGoods.getOrder().getOutId());
        }
    }

    @Override
    public void onCancelOrder(final OrderGoods orderGoods) {
        // The set of reasons depends on role: 20 when the order's buyer id equals the current UID,
        // and 30 otherwise.
        Map<String, String> reasons = Application.getCloseOrderReasons(orderGoods.getOrder().getBuyerId() == Application.getUID()?20:30);
        Iterator<String> iter = reasons.keySet().iterator();
        // Keys and texts are filled in one pass over the same iterator, so the dialog index which
        // points at the matching key. The keys must parse as integers for the cancel call, and an
        // empty map gives a dialog with no items.
        final String [] reasonsKeys = new String[reasons.size()];
        String [] reasonsTexts = new String[reasons.size()];
        int cursor = 0;
        while (iter.hasNext()){
            reasonsKeys[cursor] = iter.next();
            reasonsTexts[cursor]  = reasons.get(reasonsKeys[cursor]);
            cursor++;
        }
        new CustomDialog.Builder(getActivity()).setTitle("取消订单").setItems(reasonsTexts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((OrderListPresenter)presenter).cancelOrder(orderGoods, Integer.parseInt(reasonsKeys[which]));
            }
        }).setNegativeButton("取消", null).show();
    }

    @Override
    public void onCheckLogistics(OrderGoods orderGoods) {
        // The second argument is true only when the order has a non-empty logistics order number.
        // The consignee info is sent as its toString text, so getConsigneeInfo must not be null.
        AppNavigator.goLogisticsDetailFull(getActivity(), orderGoods.getOrder().getSerialNumber(),
                !TextUtils.isEmpty(orderGoods.getOrder().getLogisticsOrderNumber()), orderGoods.getOrder().getConsigneeInfo().toString());
    }

    @Override
    public void onConfirmDelivery(final Order order) {
        // Once the positive button is tapped, confirmDelivery3 is called with an empty string as
        // its second argument.
        new CustomDialog.Builder(getActivity()).setMessage("是否确认收货？").setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((OrderListPresenter)presenter).confirmDelivery3(order,"");
            }
        }).show();
    }

    @Override
    public void onPayOrder(OrderGoods orderGoods) {
        // Payment does not start here; this opens the order detail in the same way a row tap does.
        AppNavigator.goOrderDetailFromFragment(this, orderGoods.getOrder().getSerialNumber(), REQUSET_GO_DETAIL);
    }

    @Override
    public void executeOnCancelSuccess(OrderGoods orderGoods) {
        Application.showToastShort("订单已取消");
        // After the toast, the list reloads through refresh(false), as it also does after a
        // delete.
        refresh(false);
    }

    @Override
    public void executeOnConfirmSuccess(Order order) {

    }

    @Override
    public void executeOnDeleteSuccess(OrderGoods orderGoods) {
        Application.showToastShort("订单已删除");
        refresh(false);
    }

    @Override
    public OrderListPresenter<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>,
            OrderListView<GetBaseListPageResultV2<Order>,
                    GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>>> createPresenter() {
        return new OrderListPresenterImpl();
    }
}
