/*
 * ResultClient envelope carrying a GetDiscoverProxyBannerResult payload, handled by
 * BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetDiscoverProxyBannerResult;

public class GetDiscoverProxyBannerResultResponse extends ResultClient<GetDiscoverProxyBannerResult>{
}
