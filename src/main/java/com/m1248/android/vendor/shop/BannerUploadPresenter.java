/*
 * Contract for uploading a template component's images, reporting back through BannerUploadView.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.shop.TemplateComponent;

public interface BannerUploadPresenter extends PresenterHost<BannerUploadView> {
    void uploadBanner(TemplateComponent component);
}
