/*
 * Holds the saved consignee, returned unchanged by getConsignee and null if none was set.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.address.Consignee;

/**
 * The saved consignee.
 */
public class SaveConsigneeResult {

    private Consignee consignee;

    public Consignee getConsignee() {
        return consignee;
    }
}
