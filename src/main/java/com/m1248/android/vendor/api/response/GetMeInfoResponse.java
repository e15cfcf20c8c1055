/*
 * ResultClient envelope carrying a MeInfo payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.model.MeInfo;

public class GetMeInfoResponse extends ResultClient<MeInfo> {
}
