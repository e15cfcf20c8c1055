/*
 * Callbacks for the group-buying list screen: the shared list callbacks plus one that carries the
 * entry a successful delete refers to.
 */
package com.m1248.android.vendor.agentgroupbuy;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

public interface AgentGroupBuyListView extends ClientListView<GetBaseListPageResultV2<AgentGroupBuy>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>> {

    void executeOnDeleteSuccess(AgentGroupBuy groupBuy);
}
