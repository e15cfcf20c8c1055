package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.SignUpResult;

/**
 * Client-style envelope holding the sign-up / sign-in reply.
 */
public class SignUpResultClientResponse extends ResultClient<SignUpResult>{
}
