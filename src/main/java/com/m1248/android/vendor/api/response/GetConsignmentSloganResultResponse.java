/*
 * ResultClient envelope carrying a GetConsignmentSloganResult payload, handled by
 * BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetConsignmentSloganResult;

public class GetConsignmentSloganResultResponse  extends ResultClient<GetConsignmentSloganResult>{
}
