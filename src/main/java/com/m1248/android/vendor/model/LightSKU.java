package com.m1248.android.vendor.model;

/**
 * SKU row sent when publishing goods: "specId:valueId" specs, price in cents and stock.
 */
public class LightSKU {

    private String specs;
    /**
     * In cents, so 19.99 is stored as 1999.
     */
    private int price;
    private int stock;

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
