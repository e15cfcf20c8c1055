package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetProxyCountResult;

/**
 * Client-style envelope holding the proxy product count.
 */
public class GetProxyCountResultResponse extends ResultClient<GetProxyCountResult>{
}
