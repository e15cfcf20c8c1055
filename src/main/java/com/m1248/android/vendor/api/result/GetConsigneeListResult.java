/*
 * Exposes a consignee list through IPagerResult with no paging. getPageSize always returns 0, and
 * the whole list counts as one load.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.model.address.Consignee;

import java.util.List;

public class GetConsigneeListResult implements IPagerResult<Consignee> {

    private List<Consignee> list;

    public List<Consignee> getList() {
        return list;
    }

    public void setList(List<Consignee> list) {
        this.list = list;
    }

    @Override
    public boolean isLoaded() {
        // Only null counts as not loaded. An empty non-null list is loaded and, per isLoadEmpty,
        // empty at the same time.
        return list != null;
    }

    @Override
    public boolean isLoadEmpty() {
        return list == null || list.size() <= 0;
    }

    @Override
    public int getLoadPageSize() {
        return list != null ? list.size() : 0;
    }

    @Override
    public List<Consignee> getLoadItems() {
        return list;
    }

    @Override
    public int getPageSize() {
        return 0;
    }
}
