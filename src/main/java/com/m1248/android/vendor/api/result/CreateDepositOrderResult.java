/*
 * Holds one DepositOrder through a plain getter and setter with no checks; it stays null until
 * set.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.DepositOrder;

public class CreateDepositOrderResult {

    private DepositOrder order;

    public DepositOrder getOrder() {
        return order;
    }

    public void setOrder(DepositOrder order) {
        this.order = order;
    }
}
