/*
 * Holds a list of MaterialCategory under data; the getter returns the stored list itself, which is
 * null until set.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.materialV2.MaterialCategory;

import java.util.List;

public class GetMaterialCategoryResultV2 {

    private List<MaterialCategory> data;

    public List<MaterialCategory> getData() {
        return data;
    }

    public void setData(List<MaterialCategory> data) {
        this.data = data;
    }
}
