/*
 * Receives the category list loaded for a shop, and supplies the API service that
 * CategoryPresenterImpl builds its request with.
 */
package com.m1248.android.vendor.presenter.category;

import com.m1248.android.vendor.model.material.Category;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

import java.util.ArrayList;

public interface CategoryView extends ApiServiceProvider {

    /**
     * 加载商品分类的结果
     * @param categoryList 商品分类
     */
    void executeOnLoadCategory(ArrayList<Category> categoryList);

}
