/*
 * ResultClient envelope carrying a GetMessageProductInfoResult payload, imported from the model
 * package.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.model.GetMessageProductInfoResult;

public class GetMessageProductInfoResultResponse extends ResultClient<GetMessageProductInfoResult>{

}
