/*
 * Contract for the group-buying detail presenter: it holds three ids given through setIds, loads
 * the detail and the chat target, adds or deletes a group buying, and exposes the last loaded
 * info.
 */
package com.m1248.android.vendor.agentgroupbuy;

import com.m1248.android.vendor.api.result.GetGroupBuyingInfoResult;
import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface AgentGroupBuyDetailPresenter extends PresenterHost<AgentGroupBuyDetailView> {
    long getAgentProductId();

    void deleteGroupBuying(long agentGroupBuyingId);

    void setIds(long groupBuyingId, long partnerProductId, long agentProductId);

    long getPartnerProductId();

    void addGroupBuying(long partnerProductId);

    void reloadDetail(boolean loading);

    void loadIM();

    GetGroupBuyingInfoResult getGroupBuyingInfo();
}
