/*
 * Wholesale SKU with its own id and price, two buying-limit values, a formatted spec name and the
 * underlying SKU object, all read-only.
 */
package com.m1248.android.vendor.model.wholesale;

import com.m1248.android.vendor.model.SKU;

/**
 * A SKU of a wholesale product, with its buying limit.
 */
public class ProductSKU {

    private long id;
    private int price;
    private int limitBuyQuantity;
    private int limitBuyQuantityMultiple;
    private String specNameFormat;
    private SKU sku;

    public long getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public int getLimitBuyQuantity() {
        return limitBuyQuantity;
    }

    public int getLimitBuyQuantityMultiple() {
        return limitBuyQuantityMultiple;
    }

    public String getSpecNameFormat() {
        return specNameFormat;
    }

    public SKU getSku() {
        return sku;
    }
}
