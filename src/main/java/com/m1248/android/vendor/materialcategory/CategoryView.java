/*
 * View side of category loading: it supplies the API service and receives either the loaded
 * categories or the error code and message.
 */
package com.m1248.android.vendor.materialcategory;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.materialV2.MaterialCategory;

import java.util.List;

public interface CategoryView extends ApiServiceProvider {
    void executeOnLoadCategory(List<MaterialCategory> categories);

    void executeOnLoadCategoryError(int code, String msg);
}
