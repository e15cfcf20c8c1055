package com.m1248.android.vendor.model.cart;

/**
 * Cart entry made by adding a SKU to the cart.
 */
public class AddToCart {

    private long id;
    /**
     * Read-only; both ids stay 0 unless filled by reflection.
     */
    private long skuId;

    public long getId() {
        return id;
    }

    public long getSkuId() {
        return skuId;
    }
}
