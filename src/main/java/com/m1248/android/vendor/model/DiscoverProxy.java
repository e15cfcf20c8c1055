/*
 * Groups a shop with its partner product list and two agent product counters, only storing and
 * returning what is set.
 */
package com.m1248.android.vendor.model;

import com.m1248.android.vendor.model.shop.Shop;

import java.util.List;

public class DiscoverProxy {

    /**
     * The getter returns the same list reference that was set, so changes made through it show up
     * here too, and it is null until set.
     */
    private List<ProxyGoods> partnerProductList;

    /**
     * Kept apart from the shop field, and nothing here keeps the two in agreement.
     */
    private int shopId;

    private Shop shop;

    /**
     * The two counters are independent ints; nothing checks that the last-created count stays
     * within the total.
     */
    private int totalAgentProductCount;

    private int lastCreatedAgentProductCount;

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public int getLastCreatedAgentProductCount() {
        return lastCreatedAgentProductCount;
    }

    public void setLastCreatedAgentProductCount(int lastCreatedAgentProductCount) {
        this.lastCreatedAgentProductCount = lastCreatedAgentProductCount;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getTotalAgentProductCount() {
        return totalAgentProductCount;
    }

    public void setTotalAgentProductCount(int totalAgentProductCount) {
        this.totalAgentProductCount = totalAgentProductCount;
    }

    public List<ProxyGoods> getPartnerProductList() {
        return partnerProductList;
    }

    public void setPartnerProductList(List<ProxyGoods> partnerProductList) {
        this.partnerProductList = partnerProductList;
    }
}
