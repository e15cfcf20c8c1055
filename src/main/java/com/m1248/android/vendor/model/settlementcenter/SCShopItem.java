package com.m1248.android.vendor.model.settlementcenter;

import java.util.List;

/**
 * A shop at settlement, with its logistics groups or inner orders.
 */
public class SCShopItem {

    private long id;
    private String name;
    /**
     * Both lists are returned as held, not copied, so changes made through the getters change this
     * shop.
     */
    private List<SCLogisticsItem> logisticsList;
    private List<SCInnerOrder> orderList;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SCLogisticsItem> getLogisticsList() {
        return logisticsList;
    }

    public List<SCInnerOrder> getOrderList() {
        return orderList;
    }
}
