package com.m1248.android.vendor.model;

/**
 * A note written on a product.
 */
public class Note {

    /**
     * No setter or constructor sets id, so it stays 0 unless filled by reflection.
     */
    private int id;

    public int getId() {
        return id;
    }
}
