/*
 * Presenter contract for an AgentGroupBuy list that supports only one action beyond the inherited
 * list loading: deleting one item's agent group buy. It reports the result to
 * AgentGroupBuyDeleteView.
 */
package com.m1248.android.vendor.groupbuy;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

public interface AgentGroupBuyDeleteContract extends ClientListPresenter<GetBaseListPageResultV2<AgentGroupBuy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>, AgentGroupBuyDeleteView> {

    void deleteAgentGroupBuying2(AgentGroupBuy groupBuy);
}
