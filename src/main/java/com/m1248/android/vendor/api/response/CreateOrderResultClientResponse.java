/*
 * ResultClient envelope carrying a CreateOrderResult payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.CreateOrderResult;

public class CreateOrderResultClientResponse extends ResultClient<CreateOrderResult>{
}
