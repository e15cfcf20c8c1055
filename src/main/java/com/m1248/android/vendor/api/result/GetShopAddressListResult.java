/*
 * Fixes the element type of the inherited GetBaseListResult to ShopAddress and adds no members.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.address.ShopAddress;

public class GetShopAddressListResult extends GetBaseListResult<ShopAddress> {
}
