/*
 * Callbacks used by ShopTemplatePresenterImpl: the saved template with the caller's flag, an
 * uploaded image URL, or an upload error message.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface ShopTemplateView extends ApiServiceProvider {
    void executeOnSaveTemplateSuccess(ShopTemplate currentTemplate, boolean shouldToStore);

    void executeOnUploadSuccess(String url);

    void executeOnUploadError(String message);
}
