/*
 * Presenter contract for a group-buying detail screen. Ids are set first, then the detail is
 * loaded or reloaded. Add, delete and chat-account loading act on those stored ids or on ids
 * passed in.
 */
package com.m1248.android.vendor.groupbuy;

import com.m1248.android.vendor.api.result.GetGroupBuyingInfoResult;
import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface GroupBuyingDetailContract extends PresenterHost<GroupBuyingDetailView> {
    void addGroupBuying(long productId);

    void deleteGroupBuying(long groupId);

    long getAgentProductId();

    long getPartnerProductId();

    GetGroupBuyingInfoResult getDetailInfo();

    void loadIM();

    void reload(boolean isShowLoading);

    void setIds(long groupId, long partnerProductId, long agentProductId);
}
