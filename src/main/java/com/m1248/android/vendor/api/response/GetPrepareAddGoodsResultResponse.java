package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetPrepareAddGoodsResult;

/**
 * Client-style envelope holding the data for publishing goods.
 */
public class GetPrepareAddGoodsResultResponse extends ResultClient<GetPrepareAddGoodsResult>{
}
