/*
 * Contract for a presenter that loads material categories for its view.
 */
package com.m1248.android.vendor.materialcategory;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface CategoryPresenter extends PresenterHost<CategoryView> {
    void loadCategories();
}
