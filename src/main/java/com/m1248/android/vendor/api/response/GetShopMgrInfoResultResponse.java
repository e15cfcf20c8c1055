package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.ShopMgrInfoResult;

/**
 * Client-style envelope holding the shop management info.
 */
public class GetShopMgrInfoResultResponse extends ResultClient<ShopMgrInfoResult>{
}
