/*
 * Pairs a Logistics record with an Order through plain getters and setters. Nothing here ties one
 * to the other, and either stays null until set.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.order.Logistics;
import com.m1248.android.vendor.model.order.Order;

public class GetLogisticsDetailResult {

    private Logistics logistics;
    private Order order;

    public Logistics getLogistics() {
        return logistics;
    }

    public void setLogistics(Logistics logistics) {
        this.logistics = logistics;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
