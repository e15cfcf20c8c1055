/*
 * Holds one string, netsea_to_accid, read and written through a plain getter and setter; it is
 * null until set.
 */
package com.m1248.android.vendor.api.result;

public class GetIMInfoByGroupBuyingResult {

    private String netsea_to_accid;

    public String getNetsea_to_accid() {
        return netsea_to_accid;
    }

    public void setNetsea_to_accid(String netsea_to_accid) {
        this.netsea_to_accid = netsea_to_accid;
    }
}
