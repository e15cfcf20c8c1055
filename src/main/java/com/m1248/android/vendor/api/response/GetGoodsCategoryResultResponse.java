/*
 * ResultClient envelope carrying a GetGoodsCategoryResult payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetGoodsCategoryResult;

public class GetGoodsCategoryResultResponse extends ResultClient<GetGoodsCategoryResult>{
}
