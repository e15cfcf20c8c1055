/*
 * Named group of shop templates; the list is returned as stored and may be null.
 */
package com.m1248.android.vendor.model.shop;

import java.util.List;

/**
 * A category of shop templates.
 */
public class ShopTemplateCategory {

    private String name;
    private List<ShopTemplate> list;

    public String getName() {
        return name;
    }

    public List<ShopTemplate> getList() {
        return list;
    }
}
