/*
 * Top background list presenter over GetShopTemplateTopBgListResult pages that also uploads a
 * local image file.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.api.response.GetShopTemplateTopBgListResultResponse;
import com.m1248.android.vendor.api.result.GetShopTemplateTopBgListResult;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;

import java.io.File;

public interface TopBgPresenter extends ClientListPresenter<
        GetShopTemplateTopBgListResult,
        GetShopTemplateTopBgListResultResponse,
        TopBgView> {
    void uploadTopBg(File file);
}
