/*
 * Wraps a GetShopAddressListResult in its page field, adding one level of nesting and nothing
 * else.
 */
package com.m1248.android.vendor.api.result;

public class GetShopAddressListPageResult {

    private GetShopAddressListResult page;

    public GetShopAddressListResult getPage() {
        return page;
    }

    public void setPage(GetShopAddressListResult page) {
        this.page = page;
    }

}
