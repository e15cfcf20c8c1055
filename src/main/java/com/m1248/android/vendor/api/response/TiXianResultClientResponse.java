package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.TiXianResult;

/**
 * Client-style envelope holding the withdrawal.
 */
public class TiXianResultClientResponse extends ResultClient<TiXianResult>{
}
