/*
 * Receives the component after BannerUploadPresenterImpl has written the uploaded image URLs into
 * it.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.shop.TemplateComponent;

public interface BannerUploadView extends ApiServiceProvider {
    void executeUploadSuccess(TemplateComponent component);
}
