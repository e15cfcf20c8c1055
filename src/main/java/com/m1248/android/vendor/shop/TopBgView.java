/*
 * List view for template top backgrounds, plus callbacks for the uploaded image's URL or the
 * upload error text.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.api.response.GetShopTemplateTopBgListResultResponse;
import com.m1248.android.vendor.api.result.GetShopTemplateTopBgListResult;
import com.m1248.android.vendor.base.mvp.ClientListView;

public interface TopBgView extends ClientListView<GetShopTemplateTopBgListResult,
                    GetShopTemplateTopBgListResultResponse> {

    void executeOnUploadSuccess(String url);
    void executeOnUploadError(String errDesc);
}
