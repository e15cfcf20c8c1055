/*
 * View contract for QR saving; it adds nothing beyond creating API services.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface QrCodeView extends ApiServiceProvider {
}
