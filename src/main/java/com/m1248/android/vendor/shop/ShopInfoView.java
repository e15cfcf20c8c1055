/*
 * Callbacks through which ShopInfoPresenterImpl reports loaded settings, the logo upload result,
 * the settings save result and the current template. The failure methods receive the server's code
 * and message.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.api.result.ShopSettingsResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.shop.ShopTemplate;

public interface ShopInfoView extends ApiServiceProvider {
    void executeOnLoadSettings(ShopSettingsResult result);

    void executeOnUploadLogoSuccess(String url);

    void executeOnUploadLogoFailure(int code, String message);

    void executeOnSaveShopSettingsSuccess();

    void executeOnSaveShopSettingsFailure(int code, String message);

    void executeOnLoadTemplate(ShopTemplate template);
}
