/*
 * ResultClient envelope carrying a GetIMAccountByUIDResult payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetIMAccountByUIDResult;

public class GetIMAccountByUIDResultResponse extends ResultClient<GetIMAccountByUIDResult>{
}
