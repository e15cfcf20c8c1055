/*
 * Callbacks for the repayment screen: one takes repayment info, another takes a wholesale center
 * result. API service creation comes from ApiServiceProvider.
 */
package com.m1248.android.vendor.wholesale;

import com.m1248.android.vendor.api.result.GetWholesaleCenterResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.GetRepaymentInfoResult;

public interface RepaymentView extends ApiServiceProvider {
    void executeOnLoadInfo(GetWholesaleCenterResult result);

    void executeOnLoadRepaymentInfo(GetRepaymentInfoResult info);
}
