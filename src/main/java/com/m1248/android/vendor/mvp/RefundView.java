/*
 * Declares a view that can supply API services and receives either a loaded refund or notice that
 * a refund was cancelled.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.order.Refund;

public interface RefundView extends ApiServiceProvider {
    void executeOnLoadRefund(Refund refund);

    void executeOnCancelRefund();
}
