/*
 * Result envelope whose payload is a list of Address objects, handled by BaseCallback.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.Result;
import com.m1248.android.vendor.model.address.Address;

import java.util.List;

public class GetDistrictResultResponse extends Result<List<Address>>{
}
