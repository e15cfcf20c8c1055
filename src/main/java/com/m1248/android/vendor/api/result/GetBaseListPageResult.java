package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging result that forwards every IPagerResult call to the nested page.
 */
public class GetBaseListPageResult<D> implements IPagerResult {

    private GetBaseListResult<D> page;

    public GetBaseListResult getPage() {
        return page;
    }

    public void setPage(GetBaseListResult page) {
        this.page = page;
    }

    /**
     * For a null page, isLoaded reports false and isLoadEmpty true; getLoadPageSize and
     * getPageSize throw NullPointerException when page is null.
     */
    @Override
    public boolean isLoaded() {
        return page != null && page.isLoaded();
    }

    @Override
    public boolean isLoadEmpty() {
        return page == null || page.isLoadEmpty();
    }

    @Override
    public int getLoadPageSize() {
        return page.getLoadPageSize();
    }

    /**
     * Returns a fresh empty list for a null page.
     */
    @Override
    public List getLoadItems() {
        return page==null?new ArrayList():page.getLoadItems();
    }

    @Override
    public int getPageSize() {
        return page.getPageSize();
    }
}
