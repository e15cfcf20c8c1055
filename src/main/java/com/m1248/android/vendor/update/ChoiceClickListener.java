/*
 * Callback taking a single int choice code from a click.
 */
package com.m1248.android.vendor.update;

public interface ChoiceClickListener {
    void onClick(int choice);
}
