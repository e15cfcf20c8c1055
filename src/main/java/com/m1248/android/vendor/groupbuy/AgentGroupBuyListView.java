/*
 * View contract for the plain AgentGroupBuy list, taking the ClientListView callbacks unchanged
 * for pages of AgentGroupBuy items.
 */
package com.m1248.android.vendor.groupbuy;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

public interface AgentGroupBuyListView extends ClientListView<GetBaseListPageResultV2<AgentGroupBuy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>> {
}
