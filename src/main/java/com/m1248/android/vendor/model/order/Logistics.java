/*
 * Express company name, tracking number and the list of track steps; the list is returned as
 * stored, not copied, and is null if never set.
 */
package com.m1248.android.vendor.model.order;

import java.util.List;

/**
 * Express company, number and tracks of a delivered order.
 */
public class Logistics {

    private String expressName;
    private String expressNumber;
    private List<LogisticsTrack> trackList;

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public List<LogisticsTrack> getTrackList() {
        return trackList;
    }
}
