package com.m1248.android.vendor.model.order;

/**
 * One step of an express track.
 */
public class LogisticsTrack {

    /**
     * time is a raw string; tracks are not sorted here.
     */
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
