/*
 * Pairs a ShopProduct with two flags: whether it is an agent product and whether it is on shelves.
 */
package com.m1248.android.vendor.model;

import com.m1248.android.vendor.model.shop.ShopProduct;

public class GetMessageProductInfoResult {

    private ShopProduct shopProduct;

    private boolean isAgentProduct;

    private boolean hasOnShelves;

    public ShopProduct getShopProduct() {
        return shopProduct;
    }

    public void setShopProduct(ShopProduct shopProduct) {
        this.shopProduct = shopProduct;
    }

    /**
     * Accessor names drop the field's is prefix, so bean-style tools see a boolean property named
     * agentProduct.
     */
    public boolean isAgentProduct() {
        return isAgentProduct;
    }

    public void setAgentProduct(boolean agentProduct) {
        isAgentProduct = agentProduct;
    }

    public boolean isHasOnShelves() {
        return hasOnShelves;
    }

    public void setHasOnShelves(boolean hasOnShelves) {
        this.hasOnShelves = hasOnShelves;
    }
}
