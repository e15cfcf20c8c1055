/*
 * Holds one ShopTemplate under currentTemplate, read and written through a plain getter and
 * setter; it is null until set.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.shop.ShopTemplate;

public class GetCurrentShopTemplateResult {

    private ShopTemplate currentTemplate;

    public ShopTemplate getCurrentTemplate() {
        return currentTemplate;
    }

    public void setCurrentTemplate(ShopTemplate currentTemplate) {
        this.currentTemplate = currentTemplate;
    }
}
