/*
 * Operations a shop info screen asks of its presenter: load and save the shop settings, upload a
 * logo, and load the current template.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.base.mvp.PresenterHost;

import java.io.File;

public interface ShopInfoPresenter extends PresenterHost<ShopInfoView> {

    void loadShopSettings();

    void uploadLogo(File data);

    void saveShopSettings2(PartnerShop shop);

    void loadCurrentTemplate();
}
