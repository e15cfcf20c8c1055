/*
 * View contract that receives loaded logistics details, on top of the API service provision it
 * inherits.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.api.result.GetLogisticsDetailResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface LogisticsView extends ApiServiceProvider {
    void executeOnLoadLogistics(GetLogisticsDetailResult data);
}
