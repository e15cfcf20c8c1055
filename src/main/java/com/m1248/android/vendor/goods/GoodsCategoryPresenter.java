/*
 * Contract for a presenter that loads top-level goods categories, lets the user pick a top and an
 * optional second-level category, and reports the chosen code.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.GoodsCategory;

public interface GoodsCategoryPresenter extends PresenterHost<GoodsCategoryView> {

    /**
     * 选择一级分类
     * @param position
     */
    void selectTopCategory(int position);

    /**
     * 选择二级分类
     * @param category
     */
    void selectSecondCategory(GoodsCategory category);

    /**
     * 加载一级分类
     */
    void loadTopCategories();

    String getSelectedCategoryCode();
}
