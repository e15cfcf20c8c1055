/*
 * ResultClient envelope carrying an AddToCartResult payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.AddToCartResult;

public class AddToCartResultResponse extends ResultClient<AddToCartResult> {
}
