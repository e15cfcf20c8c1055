/*
 * Contract for saving a shop template, with an optional new top background and a flag handed back
 * on success, and for uploading one image.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.m1248.android.vendor.base.mvp.PresenterHost;

import java.io.File;

public interface ShopTemplatePresenter extends PresenterHost<ShopTemplateView> {
    void saveShopTemplate(ShopTemplate shopTemplate, String topBackground, boolean shouldToStore);

    void uploadImage(File file);
}
