package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.UpdateProfileResult;

/**
 * Client-style envelope holding the updated profile.
 */
public class UpdateProfileResultResponse extends ResultClient<UpdateProfileResult>{
}
