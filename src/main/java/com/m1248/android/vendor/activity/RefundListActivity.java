/*
 * Pages through the user's refund and after-sale orders and shows one row per order item rather
 * than one per order. Each page response is flattened: every item gets a link back to its order,
 * the order gets its total item quantity, and the server's page counters are kept so paging
 * follows orders. Tapping an item that has a refund opens the refund screen, and a RESULT_OK
 * return reloads the list.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.adapter.RefundListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.api.result.GetBaseListResultV2;
import com.m1248.android.vendor.base.SimpleBaseListClientActivity;
import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RefundListActivity extends SimpleBaseListClientActivity<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> {

    private static final int REQUEST_CODE_REFUND_EDIT = 1;

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> getRequestObservable(ApiService apiService, int pageNumber, int pageSize) {
        // Each request sends the current access token and user id along with the page number and
        // size.
        ApiServiceClient ac = createApiService(ApiServiceClient.class);
        return ac.getRefundList(pageNumber, pageSize, Application.getAccessToken(), Application.getUID());
    }

    @Override
    public String getListEmpty() {
        return "暂无相关退货信息哦~";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("退款/售后");
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new RefundListAdapter();
    }

    @Override
    public IPagerResult getGenerateUIData(GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>> data) {
        // On a failed response these stay empty, so the list receives a page without rows.
        GetBaseListPageResultV2<OrderGoods> listResult = new GetBaseListPageResultV2<>();
        GetBaseListResultV2<OrderGoods> pageResult = new GetBaseListResultV2<>();
        if (data.isOk()) {
            List<Order> rows = data.getData().getPage().getRows();
            // The counters come from the order page, so they count orders, not the flattened item
            // rows.
            pageResult.setCount(data.getData().getPage().getCount());
            pageResult.setPageSize(data.getData().getPage().getPageSize());
            pageResult.setPageNumber(data.getData().getPage().getPageNumber());
            List<OrderGoods> rs = new ArrayList<>();
            for (Order order : rows) {
                List<OrderGoods> productList = order.getProductList();
                // Orders without a product list add no rows.
                if (productList != null) {
                    // The goods count is the sum of quantities, e.g. items with quantities 2 and 3
                    // give 5, while the order still yields two rows.
                    int count = 0;
                    for (OrderGoods orderGoods : productList) {
                        count += orderGoods.getQuantity();
                    }
                    //设置商品总数
                    order.setGoodsCount(count);
                    //添加退货列表
                    for (OrderGoods orderGoods : productList) {
                        // The back reference lets onItemClick read the order's status.
                        orderGoods.setOrder(order);
                        rs.add(orderGoods);
                    }
                }
            }
            pageResult.setRows(rs);
        }
        listResult.setPage(pageResult);
        return listResult;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //退货信息
        OrderGoods goods = (OrderGoods) getAdapter().getItem(i);
        // Items without a refund do nothing; the amount passed is unit price times quantity, e.g.
        // 1999 × 2 = 3998.
        if (goods.getRefund() != null) {
            AppNavigator.goRefundWaiting(this, goods.getRefund().getRefundNumber(),
                    goods.getPrice() * goods.getQuantity(), goods.getOrder().getStatus(), REQUEST_CODE_REFUND_EDIT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_REFUND_EDIT) {
                // Reloads the list so the changed refund states show.
                refresh(true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
