/*
 * ResultClient envelope carrying a GetGoodsDetailResult payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetGoodsDetailResult;

public class GetGoodsDetailResultResponse extends ResultClient<GetGoodsDetailResult>{
}
