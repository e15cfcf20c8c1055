/*
 * ResultClient envelope carrying a GetMaterialCategoryResult payload, handled by
 * BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetMaterialCategoryResult;

public class GetMaterialCategoryResultResponse extends ResultClient<GetMaterialCategoryResult> {
}
