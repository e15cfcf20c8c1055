/*
 * View contract that extends the paged list view with callbacks for the per-day statistics series
 * and for whether a withdrawal exists.
 */
package com.m1248.android.vendor.shop2;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetShopDaysDataResult;
import com.m1248.android.vendor.base.mvp.ClientListView;

public interface ShopView<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>> extends ClientListView<RESULT,RESP> {
    void executeOnLoadVisitDaysData(GetShopDaysDataResult daysDataResult);
    void executeOnCheckWithdraw(boolean hasWithdraw);
}
