/*
 * Checkout logistics group holding an id, the chosen delivery type, a map of fees by delivery
 * type, and the goods lines shipped in it.
 */
package com.m1248.android.vendor.model.settlementcenter;

import java.util.List;
import java.util.Map;

/**
 * A logistics group at settlement: delivery fee by delivery type and its goods.
 */
public class SCLogisticsItem {

    private long id;
    private String deliverType;
    /**
     * The fee for the current choice is deliveryFee.get(deliverType). A missing key gives null,
     * and unboxing that null into an int throws.
     */
    private Map<String, Integer> deliveryFee;
    private List<SCGoodsItem> itemMapList;

    public long getId() {
        return id;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public Map<String, Integer> getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(Map<String, Integer> deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public List<SCGoodsItem> getItemMapList() {
        return itemMapList;
    }
}
