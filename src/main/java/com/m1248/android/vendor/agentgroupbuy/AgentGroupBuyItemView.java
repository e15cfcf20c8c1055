/*
 * View for the group-buying item list: besides the shared list callbacks, it receives the item
 * that an add or delete changed, so it can refresh that row.
 */
package com.m1248.android.vendor.agentgroupbuy;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

public interface AgentGroupBuyItemView extends ClientListView<GetBaseListPageResultV2<AgentGroupBuy>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>> {
    void executeOnAddSuccess(AgentGroupBuy groupBuy);

    void executeOnDeleteSuccess(AgentGroupBuy groupBuy);
}
