/*
 * Receives ShopLogoPresenterImpl's results: the uploaded logo URL or a save confirmation, or an
 * error code with its description on failure.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface ShopLogoView extends ApiServiceProvider {
    void executeOnUploadSuccess(String url);
    void executeOnUploadFailure(int errCode, String errDesc);
    void executeOnSaveSuccess();
    void executeOnSaveFailure(int errCode, String errDesc);
}
