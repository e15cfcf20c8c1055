/*
 * Callbacks for the wholesale screen: the loaded wholesale detail and its IM account id.
 */
package com.m1248.android.vendor.wholesale;

import com.m1248.android.vendor.api.result.GetWholesaleInfoDetailResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface WholesaleView extends ApiServiceProvider {
    void executeOnLoadDetail(GetWholesaleInfoDetailResult result);
    void executeOnLoadIM(String imAccountId);
}
