/*
 * Lets a host load one shop's information into a ShopInfoView.
 */
package com.m1248.android.vendor.presenter.category;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface ShopInfoActions extends PresenterHost<ShopInfoView> {

    void loadShopInfo(long shopId);


}
