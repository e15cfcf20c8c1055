package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetWechatInfoResult;

/**
 * Client-style envelope holding the wechat binding info.
 */
public class GetWechatInfoResultResponse extends ResultClient<GetWechatInfoResult>{
}
