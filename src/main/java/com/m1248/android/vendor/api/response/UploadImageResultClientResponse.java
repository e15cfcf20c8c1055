package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.UploadImageResultClient;

/**
 * Client-style envelope holding the uploaded image.
 */
public class UploadImageResultClientResponse extends ResultClient<UploadImageResultClient>{
}
