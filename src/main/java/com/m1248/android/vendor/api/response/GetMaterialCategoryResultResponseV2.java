/*
 * ResultClient envelope carrying the GetMaterialCategoryResultV2 payload, handled by
 * BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetMaterialCategoryResultV2;

public class GetMaterialCategoryResultResponseV2 extends ResultClient<GetMaterialCategoryResultV2>{
}
