package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetOrderDetailResult;

/**
 * Client-style envelope holding the order detail.
 */
public class GetOrderDetailResultResponse extends ResultClient<GetOrderDetailResult>{
}
