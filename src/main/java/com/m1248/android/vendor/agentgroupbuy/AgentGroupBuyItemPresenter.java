/*
 * Contract for a paged group-buying list presenter that, on top of the shared list loading, lets a
 * single entry be added or deleted as an agent product.
 */
package com.m1248.android.vendor.agentgroupbuy;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

public interface AgentGroupBuyItemPresenter extends ClientListPresenter<GetBaseListPageResultV2<AgentGroupBuy>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>, AgentGroupBuyItemView> {
    void addGroupBuying(AgentGroupBuy groupBuy);

    void deleteGroupBuying(AgentGroupBuy groupBuy);
}
