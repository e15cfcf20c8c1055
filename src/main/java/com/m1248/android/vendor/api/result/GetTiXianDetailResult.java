/*
 * Holds a single TiXianRecord in info, set and read with no checks, and null until it is set.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.TiXianRecord;

public class GetTiXianDetailResult {
    private TiXianRecord info;

    public TiXianRecord getInfo() {
        return info;
    }
    public void setInfo(TiXianRecord info) {
        this.info = info;
    }
}
