/*
 * ResultClient envelope carrying a GetMessageCenterInfoResult payload, handled by
 * BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetMessageCenterInfoResult;

public class GetMessageCenterInfoResultResponse extends ResultClient<GetMessageCenterInfoResult>{
}
