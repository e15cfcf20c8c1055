/*
 * Result envelope whose payload must implement IPagerResult. It also holds a second, separately
 * settable page as a raw IPagerResult in customPagerData.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.Result;

public class GetBaseListResultResponse<DATA extends IPagerResult> extends Result<DATA> {
    private IPagerResult customPagerData;

    public IPagerResult getCustomPagerData() {
        return customPagerData;
    }

    public void setCustomPagerData(IPagerResult customPagerData) {
        this.customPagerData = customPagerData;
    }
}
