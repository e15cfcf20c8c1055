/*
 * Callback receiving an int action code together with its UpdateResponse.
 */
package com.m1248.android.vendor.update;

public interface UpdateActionListener {
    void onAction(int action, UpdateResponse response);
}
