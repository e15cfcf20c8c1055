/*
 * Holds one searched keyword, read through its only getter.
 */
package com.m1248.android.vendor.model;

/**
 * A searched keyword.
 */
public class SearchHistory {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
