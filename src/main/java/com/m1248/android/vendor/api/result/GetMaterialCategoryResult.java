/*
 * Holds the material categories as an ArrayList and returns that same list, or null if unset.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.material.Category;

import java.util.ArrayList;

/**
 * Material categories.
 */
public class GetMaterialCategoryResult {

    private ArrayList<Category> categoryList;

    public ArrayList<Category> getCategoryList() {
        return categoryList;
    }
}
