/*
 * View side of refund submission: it supplies API services and gets the success notice.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface RefundApplyView extends ApiServiceProvider {
    void executeOnSubmitSuccess();
}
