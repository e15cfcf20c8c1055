/*
 * Presenter contract for an AgentGroupBuy list. Besides list loading from ClientListPresenter, it
 * adds or deletes the agent group buy of one item and reports the outcome to AgentGroupBuyView.
 */
package com.m1248.android.vendor.groupbuy;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

public interface AgentGroupBuyContract extends ClientListPresenter<GetBaseListPageResultV2<AgentGroupBuy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>, AgentGroupBuyView> {

    void addAgentGroupBuying2(AgentGroupBuy groupBuy);

    void deleteAgentGroupBuying3(AgentGroupBuy groupBuy);
}
