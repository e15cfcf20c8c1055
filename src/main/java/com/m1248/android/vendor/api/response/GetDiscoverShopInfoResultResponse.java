/*
 * ResultClient envelope carrying a GetDiscoverShopInfoResult payload, handled by
 * BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetDiscoverShopInfoResult;

public class GetDiscoverShopInfoResultResponse extends ResultClient<GetDiscoverShopInfoResult>{
}
