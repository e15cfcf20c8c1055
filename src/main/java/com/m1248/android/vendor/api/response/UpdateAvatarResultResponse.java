package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.UpdateAvatarResult;

/**
 * Client-style envelope holding the updated avatar.
 */
public class UpdateAvatarResultResponse extends ResultClient<UpdateAvatarResult>{
}
