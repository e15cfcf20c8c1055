/*
 * ResultClient envelope carrying a CreateDepositOrderResult, the client-side counterpart of
 * CreateDepositOrderResponse.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.CreateDepositOrderResult;

public class CreateDepositOrderClientResponse extends ResultClient<CreateDepositOrderResult> {
}
