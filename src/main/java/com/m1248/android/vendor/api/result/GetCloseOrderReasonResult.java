package com.m1248.android.vendor.api.result;

import java.util.Map;

/**
 * Reasons to close an order, by reason id.
 */
public class GetCloseOrderReasonResult {

    /**
     * Ids are string keys; iteration order depends on the parser's Map.
     */
    private Map<String, String> reasons;

    public Map<String, String> getReasons() {
        return reasons;
    }
}
