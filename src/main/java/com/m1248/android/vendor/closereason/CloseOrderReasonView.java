/*
 * View contract that only supplies the API service for loading close reasons.
 */
package com.m1248.android.vendor.closereason;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface CloseOrderReasonView extends ApiServiceProvider {
}
