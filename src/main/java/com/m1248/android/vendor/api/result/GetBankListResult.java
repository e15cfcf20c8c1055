/*
 * Wraps the bank list as a pager result. A null list counts as not loaded and as empty, with a
 * load size of 0, and getPageSize is fixed at 0 whatever the list holds.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.model.Bank;

import java.util.List;

/**
 * Banks a withdrawal account can belong to.
 */
public class GetBankListResult implements IPagerResult<Bank> {

    private List<Bank> list;

    public List<Bank> getList() {
        return list;
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public List<Bank> getLoadItems() {
        return list;
    }

    @Override
    public int getLoadPageSize() {
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean isLoaded() {
        return list != null;
    }

    @Override
    public boolean isLoadEmpty() {
        return list == null || list.isEmpty();
    }
}
