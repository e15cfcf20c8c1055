package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetSellerRefundInfoResult;

/**
 * Client-style envelope holding the refund seen by the seller.
 */
public class GetSellerRefundInfoResultResponse extends ResultClient<GetSellerRefundInfoResult>{
}
