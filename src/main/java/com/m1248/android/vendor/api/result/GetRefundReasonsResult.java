package com.m1248.android.vendor.api.result;

import java.util.Map;

/**
 * Refund reasons by reason id.
 */
public class GetRefundReasonsResult {

    /**
     * Keys are reason ids; values are the reason text for each id.
     */
    private Map<Integer, String> reasons;

    public Map<Integer, String> getReasons() {
        return reasons;
    }
}
