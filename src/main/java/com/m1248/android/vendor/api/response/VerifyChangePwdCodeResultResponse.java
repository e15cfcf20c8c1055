package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.VerifyChangePwdCodeResult;

/**
 * Client-style envelope holding the verified change-password code.
 */
public class VerifyChangePwdCodeResultResponse extends ResultClient<VerifyChangePwdCodeResult>{
}
