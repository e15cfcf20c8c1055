/*
 * Callbacks for the wholesale team screen: the team detail once loaded and the IM account id.
 */
package com.m1248.android.vendor.wholesale;

import com.m1248.android.vendor.api.result.GetWholesaleTeamDetailResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface WholesaleTeamView extends ApiServiceProvider {
    void executeOnLoadDetail(GetWholesaleTeamDetailResult result);
    void executeOnLoadIM(String imAccountId);
}
