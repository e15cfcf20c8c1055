package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetWholesaleCenterResult;

/**
 * Client-style envelope holding the wholesale center data.
 */
public class GetWholesaleCenterResultClientResponse extends ResultClient<GetWholesaleCenterResult>{
}
