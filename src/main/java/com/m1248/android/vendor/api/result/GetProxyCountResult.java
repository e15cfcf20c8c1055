package com.m1248.android.vendor.api.result;

/**
 * Number of products on proxy sale.
 */
public class GetProxyCountResult {

    /**
     * Products on proxy sale; a primitive, so 0 when never set.
     */
    private int count;

    public int getCount() {
        return count;
    }
}
