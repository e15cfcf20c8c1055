/*
 * Callbacks for the wholesale product screen: the loaded product detail and the IM account id for
 * contacting the wholesale.
 */
package com.m1248.android.vendor.wholesale;

import com.m1248.android.vendor.api.result.GetWholesaleProductDetailResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface WholesaleProductView extends ApiServiceProvider {
    void executeOnLoadDetail(GetWholesaleProductDetailResult result);
    void executeOnLoadIM(String imAccountId);
}
