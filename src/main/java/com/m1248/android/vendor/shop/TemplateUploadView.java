/*
 * An ApiServiceProvider view with one callback taking a TemplateComponent, shaped like
 * BannerUploadView.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.shop.TemplateComponent;

public interface TemplateUploadView extends ApiServiceProvider {
    void executeUploadSuccess(TemplateComponent component);
}
