/*
 * Callbacks from ShopSettingsPresenter: settings saved (also used after updateShop), address
 * saved, and settings loaded.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.api.result.ShopSettingsResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface ShopSettingsView extends ApiServiceProvider {

    void executeOnSaveShopSettingsSuccess();

    void executeOnSaveShopAddressSuccess();

    void executeOnLoadShopSettings(ShopSettingsResult result);
}
