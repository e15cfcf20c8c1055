/*
 * Result envelope carrying a CreateDepositOrderResult payload, handled by BaseCallback.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.Result;
import com.m1248.android.vendor.api.result.CreateDepositOrderResult;

public class CreateDepositOrderResponse extends Result<CreateDepositOrderResult> {
}
