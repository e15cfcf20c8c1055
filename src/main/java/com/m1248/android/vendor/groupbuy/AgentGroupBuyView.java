/*
 * View contract for the AgentGroupBuy list that supports add and delete. AgentGroupBuyPresenter
 * calls executeOnAddSuccess or executeOnDeleteSuccess with the same item, after it has updated
 * that item's agent product.
 */
package com.m1248.android.vendor.groupbuy;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

public interface AgentGroupBuyView extends ClientListView<GetBaseListPageResultV2<AgentGroupBuy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>> {
    void executeOnAddSuccess(AgentGroupBuy groupBuy);

    void executeOnDeleteSuccess(AgentGroupBuy groupBuy);
}
