/*
 * Pager result for sold orders: orderList is the loaded page, and orderProductsMap gives the
 * products by a Long key. pageIndex and pageSize come from the reply, and getLoadPageSize counts
 * the orders. A null orderList counts as not loaded and as empty.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.model.order.OrderGoods;

import java.util.List;
import java.util.Map;

/**
 * One page of sold orders with the products of each order.
 */
public class GetSoldOrderListResult implements IPagerResult<Order> {

    private int pageIndex;
    private int pageSize;
    private List<Order> orderList;
    /**
     * Keyed by Long: an int passed to get is boxed to Integer and finds nothing, so widen it to
     * long first.
     */
    private Map<Long, List<OrderGoods>> orderProductsMap;

    public int getPageIndex() {
        return pageIndex;
    }

    public List<Order> getOrderList() {
        return orderList;
    }

    public Map<Long, List<OrderGoods>> getOrderProductsMap() {
        return orderProductsMap;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public List<Order> getLoadItems() {
        return orderList;
    }

    @Override
    public int getLoadPageSize() {
        return orderList != null ? orderList.size() : 0;
    }

    @Override
    public boolean isLoaded() {
        return orderList != null;
    }

    @Override
    public boolean isLoadEmpty() {
        return orderList == null || orderList.isEmpty();
    }
}
