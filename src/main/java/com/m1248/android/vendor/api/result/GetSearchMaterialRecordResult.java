/*
 * Exposes a list of MaterialSearchRecord entries, data, both through plain getData and setData and
 * through IPagerResult, where every paging method reads that same list. A null list counts as not
 * loaded and empty, with load size 0, and getPageSize is fixed at 0.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.model.materialV2.MaterialSearchRecord;

import java.util.List;

public class GetSearchMaterialRecordResult implements IPagerResult<MaterialSearchRecord> {

    private List<MaterialSearchRecord> data;

    @Override
    public boolean isLoaded() {
        return (data!=null);
    }

    @Override
    public boolean isLoadEmpty() {
        return (data==null)||(data.size()<=0);
    }

    @Override
    public int getLoadPageSize() {
        return (data==null)?0:data.size();
    }

    @Override
    public List<MaterialSearchRecord> getLoadItems() {
        // Returns the same reference as getData, null included.
        return data;
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    public List<MaterialSearchRecord> getData() {
        return data;
    }

    public void setData(List<MaterialSearchRecord> data) {
        this.data = data;
    }
}
