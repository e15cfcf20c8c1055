/*
 * Supplies an UpdateResponse on demand, with no arguments.
 */
package com.m1248.android.vendor.update;

public interface UpdateResponseSupplier {
    UpdateResponse get();
}
