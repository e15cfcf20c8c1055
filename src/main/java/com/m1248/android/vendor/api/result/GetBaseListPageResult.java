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
     * Unlike getLoadItems, this throws NullPointerException when page is null.
     */
    @Override
    public boolean isLoaded() {
        return page.isLoaded();
    }

    @Override
    public boolean isLoadEmpty() {
        return page.isLoadEmpty();
    }

    @Override
    public int getLoadPageSize() {
        return page.getLoadPageSize();
    }

    /**
     * Only this method guards against a null page, returning a fresh empty list.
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
