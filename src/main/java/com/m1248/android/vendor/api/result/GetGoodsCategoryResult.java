/*
 * Holds the goods category list; the getter returns the held list itself, or null if none was set.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.GoodsCategory;

import java.util.List;

/**
 * Goods categories.
 */
public class GetGoodsCategoryResult {

    private List<GoodsCategory> categoryList;

    public List<GoodsCategory> getCategoryList() {
        return categoryList;
    }
}
