/*
 * Callbacks the detail presenter calls with its results. It extends ApiServiceProvider so the
 * presenter can create its API service through the view.
 */
package com.m1248.android.vendor.agentgroupbuy;

import com.m1248.android.vendor.api.result.GetGroupBuyingInfoResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface AgentGroupBuyDetailView extends ApiServiceProvider {

    void executeOnLoadIM(String accid);

    void executeOnLoadDetail(GetGroupBuyingInfoResult data);

    void executeOnAddSuccess();

    void executeOnDeleteSuccess();
}
