/*
 * Groups the parts of one order's detail: the Order itself, its Logistics and the OrderGoods lines
 * in productList. Each field is set and read on its own with no checks, so any of them stays null
 * until its setter runs. Nothing links the goods list to the order object.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.order.Logistics;
import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.model.order.OrderGoods;

import java.util.List;

public class GetOrderDetailResult {
    private Order order;
    private Logistics logistics;
    private List<OrderGoods> productList;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public List<OrderGoods> getProductList() {
        return productList;
    }

    public void setProductList(List<OrderGoods> productList) {
        this.productList = productList;
    }

    public Logistics getLogistics() {
        return logistics;
    }

    public void setLogistics(Logistics logistics) {
        this.logistics = logistics;
    }
}
