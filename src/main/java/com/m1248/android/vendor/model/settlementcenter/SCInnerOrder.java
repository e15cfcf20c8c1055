/*
 * Groups one shop's goods items with that shop's logistics choice and delivery fee data, as a
 * plain holder with no logic. Every reference field starts as null until a setter fills it.
 */
package com.m1248.android.vendor.model.settlementcenter;

import java.util.List;
import java.util.Map;

public class SCInnerOrder {
    private int shopId;
    /**
     * This flag and the deliveryFee map are stored separately, and nothing here keeps them
     * consistent.
     */
    private boolean deliveryFree;
    private int logisticsId;
    private SCLogisticsItem logistics;
    /**
     * Keys are strings and values are Integers; the class neither fills nor reads the map.
     */
    private Map<String, Integer> deliveryFee;
    private List<SCGoodsItem> itemList;
    /**
     * Held as a String here, while COrder keeps its delivery type as an int and its shop and
     * logistics ids as longs, so copying between the two needs conversion.
     */
    private String deliverType;

    public boolean isDeliveryFree() {
        return deliveryFree;
    }

    public void setDeliveryFree(boolean deliveryFree) {
        this.deliveryFree = deliveryFree;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public SCLogisticsItem getLogistics() {
        return logistics;
    }

    public void setLogistics(SCLogisticsItem logistics) {
        this.logistics = logistics;
    }

    public Map<String, Integer> getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(Map<String, Integer> deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public List<SCGoodsItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<SCGoodsItem> itemList) {
        this.itemList = itemList;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }
}
