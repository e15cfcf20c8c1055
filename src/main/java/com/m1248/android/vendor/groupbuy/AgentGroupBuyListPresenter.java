/*
 * Presenter for the plain AgentGroupBuy list. All loading comes from ClientListPresenterImpl; this
 * class only binds the type parameters to pages of AgentGroupBuy and to AgentGroupBuyListView.
 */
package com.m1248.android.vendor.groupbuy;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

public class AgentGroupBuyListPresenter extends ClientListPresenterImpl<GetBaseListPageResultV2<AgentGroupBuy>
        , GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>, AgentGroupBuyListView> implements AgentGroupBuyListContract{
}
