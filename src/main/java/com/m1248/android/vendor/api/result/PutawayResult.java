package com.m1248.android.vendor.api.result;

import java.util.List;
import java.util.Map;

/**
 * Ids of the products put on the shelf, with their share urls by id.
 */
public class PutawayResult {

    private List<Integer> ids;
    /**
     * Keyed by product id as a String, not by the Integer ids above.
     */
    private Map<String, String> shareUrlMap;

    public List<Integer> getIds() {
        return ids;
    }

    public Map<String, String> getShareUrlMap() {
        return shareUrlMap;
    }
}
