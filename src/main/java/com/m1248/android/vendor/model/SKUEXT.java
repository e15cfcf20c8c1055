/*
 * Holds a single marketPrice value with a getter and a setter.
 */
package com.m1248.android.vendor.model;

public class SKUEXT {
    private int marketPrice;

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }
}
