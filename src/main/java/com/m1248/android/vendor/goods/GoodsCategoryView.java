/*
 * Callbacks a category screen implements: show and hide top-level loading, receive the top and
 * second-level lists, learn that a top code has no children, and see second-selection changes.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.GoodsCategory;

import java.util.List;

public interface GoodsCategoryView extends ApiServiceProvider{
    void showLoadingTopCtg();
    void hideLoadingTopCtg();
    void executeOnLoadTopCtg(List<GoodsCategory> topCtgs);
    void executeOnLoadSecondCtg(String parentCode, List<GoodsCategory> secondCtgs);
    void executeOnNoSecondCtgs(String code);
    void executeOnSecondSelectedChanged(GoodsCategory secondSelected);
}
