/*
 * Single success callback for the SKU save, with the API client supplied by ApiServiceProvider.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface SkuEditView extends ApiServiceProvider {

	void executeOnSetSuccess();
}
