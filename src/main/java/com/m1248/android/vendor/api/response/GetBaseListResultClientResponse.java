/*
 * ResultClient envelope whose payload must implement IPagerResult. It also holds a second,
 * separately settable page as a raw IPagerResult in customPagerData.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.ResultClient;

public class GetBaseListResultClientResponse<DATA extends IPagerResult> extends ResultClient<DATA> {
    private IPagerResult customPagerData;

    public IPagerResult getCustomPagerData() {
        return customPagerData;
    }

    public void setCustomPagerData(IPagerResult customPagerData) {
        this.customPagerData = customPagerData;
    }
}
