package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.SaveConsigneeResult;

/**
 * Client-style envelope holding the saved consignee.
 */
public class SaveConsigneeResultClientResponse extends ResultClient<SaveConsigneeResult>{
}
