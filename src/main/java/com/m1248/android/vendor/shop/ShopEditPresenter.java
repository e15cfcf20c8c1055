/*
 * Contract for a presenter that loads and saves a partner shop's settings and address through
 * ShopSettingsView.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.shop.PartnerShop;

public interface ShopEditPresenter extends PresenterHost<ShopSettingsView> {
    void loadShop();
    void updateShop(PartnerShop shop);
    void setShopInfo(PartnerShop shop);
    void saveAddress(PartnerShop.Address address);

}
