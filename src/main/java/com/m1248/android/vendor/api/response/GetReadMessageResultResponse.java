package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetReadMessageResult;

/**
 * Client-style envelope holding the message that was read.
 */
public class GetReadMessageResultResponse extends ResultClient<GetReadMessageResult>{
}
