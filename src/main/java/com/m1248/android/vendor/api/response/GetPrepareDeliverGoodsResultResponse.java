package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetPrepareDeliverGoodsResult;

/**
 * Client-style envelope holding the data for delivering goods.
 */
public class GetPrepareDeliverGoodsResultResponse extends ResultClient<GetPrepareDeliverGoodsResult>{
}
