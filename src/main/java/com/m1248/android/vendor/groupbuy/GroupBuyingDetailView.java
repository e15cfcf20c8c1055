/*
 * Callbacks that GroupBuyingDetailPresenter uses to report a loaded chat account id, a loaded
 * detail, and a successful delete or add. ApiServiceProvider supplies the createApiService the
 * presenter builds its requests with.
 */
package com.m1248.android.vendor.groupbuy;

import com.m1248.android.vendor.api.result.GetGroupBuyingInfoResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface GroupBuyingDetailView extends ApiServiceProvider{
    void executeOnLoadIM(String accountId);

    void executeOnLoadDetail(GetGroupBuyingInfoResult groupBuyingInfoResult);

    void executeOnDeleteSuccess();

    void executeOnAddSuccess();
}
