package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetSearchHistoryResult;

/**
 * Client-style envelope holding the search keyword history.
 */
public class GetSearchHistoryResultResponse extends ResultClient<GetSearchHistoryResult>{
}
