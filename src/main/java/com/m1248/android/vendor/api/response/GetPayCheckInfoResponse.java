package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.model.PayCheckInfo;

/**
 * Client-style envelope holding the pay check info.
 */
public class GetPayCheckInfoResponse extends ResultClient<PayCheckInfo>{
}
