/*
 * Pairs an SKU specification string with two prices, an SKU price and a proxy price, held as long
 * values with plain accessors and no logic.
 */
package com.m1248.android.vendor.model;

public class SKUSpecs {
    private String skuSpecs;
    private long skuPrice;
    private long proxyPrice;

    public String getSkuSpecs() {
        return skuSpecs;
    }

    public void setSkuSpecs(String skuSpecs) {
        this.skuSpecs = skuSpecs;
    }

    public long getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(long skuPrice) {
        this.skuPrice = skuPrice;
    }

    public long getProxyPrice() {
        return proxyPrice;
    }

    public void setProxyPrice(long proxyPrice) {
        this.proxyPrice = proxyPrice;
    }
}
