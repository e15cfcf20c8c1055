/*
 * Holds one search keyword, readable only through its getter.
 */
package com.m1248.android.vendor.model.materialV2;

/**
 * A searched material keyword.
 */
public class MaterialSearchRecord {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
