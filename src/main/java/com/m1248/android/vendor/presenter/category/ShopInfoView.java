/*
 * View side of shop-info loading: it supplies the API service and receives the loaded shop result
 * through executeOnLoadInfo.
 */
package com.m1248.android.vendor.presenter.category;

import com.m1248.android.vendor.api.result.GetDiscoverShopInfoResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface ShopInfoView extends ApiServiceProvider {

    void executeOnLoadInfo(GetDiscoverShopInfoResult result);

}
