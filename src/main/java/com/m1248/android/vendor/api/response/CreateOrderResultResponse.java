/*
 * Result envelope carrying a CreateOrderResult payload, handled by BaseCallback.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.Result;
import com.m1248.android.vendor.api.result.CreateOrderResult;

public class CreateOrderResultResponse extends Result<CreateOrderResult>{
}
