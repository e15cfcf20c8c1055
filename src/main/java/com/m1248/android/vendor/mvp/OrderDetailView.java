/*
 * View contract for order detail: it receives the loaded detail and one success notice each for
 * confirmed delivery, cancellation and deletion.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.api.result.GetOrderDetailResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface OrderDetailView extends ApiServiceProvider {
    void executeOnLoadDetail(GetOrderDetailResult detailResult);
    void executeOnConfirmSuccess();
    void executeOnCancelSuccess();
    void executeOnDeleteSuccess();

}
