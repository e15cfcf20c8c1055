/*
 * Contract for loading a shop's material categories, by shop id, into a CategoryView.
 */
package com.m1248.android.vendor.presenter.category;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface CategoryPresenter extends PresenterHost<CategoryView>{

    /**
     * 加载商品分类
     * @param shopId  店铺id
     */
    void loadCategories(long shopId);

}
