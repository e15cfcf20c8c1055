package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.PutawayResult;

/**
 * Client-style envelope holding the putaway (shelve) reply.
 */
public class PutawayResultResponse extends ResultClient<PutawayResult>{
}
