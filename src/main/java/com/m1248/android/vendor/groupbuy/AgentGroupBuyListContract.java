/*
 * Presenter contract for a plain AgentGroupBuy list. It adds nothing to ClientListPresenter; it
 * only fixes the result, response and view types.
 */
package com.m1248.android.vendor.groupbuy;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

public interface AgentGroupBuyListContract extends ClientListPresenter<GetBaseListPageResultV2<AgentGroupBuy>
        , GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>, AgentGroupBuyListView> {
}
