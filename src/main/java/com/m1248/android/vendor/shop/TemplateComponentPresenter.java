/*
 * Contract for uploading the images of a template component and reporting the outcome to a
 * TemplateUploadView.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.model.shop.TemplateComponent;
import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface TemplateComponentPresenter extends PresenterHost<TemplateUploadView> {
    void uploadTemplateImages(TemplateComponent templateComponent);
}
