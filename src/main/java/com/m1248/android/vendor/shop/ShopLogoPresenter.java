/*
 * Contract for uploading a shop logo file and saving shop settings through ShopLogoView.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.shop.PartnerShop;

import java.io.File;

public interface ShopLogoPresenter extends PresenterHost<ShopLogoView> {
    void uploadLogo(File file);
    void saveShop(PartnerShop shop);
}
