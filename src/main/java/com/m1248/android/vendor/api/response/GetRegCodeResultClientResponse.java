package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetRegCodeResult;

/**
 * Client-style envelope holding the SMS code reply.
 */
public class GetRegCodeResultClientResponse extends ResultClient<GetRegCodeResult>{
}
