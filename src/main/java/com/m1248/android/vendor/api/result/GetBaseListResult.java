/*
 * Generic page of rows as a pager result. pageSize is the page size the reply reports, while
 * getLoadPageSize counts the rows actually held, giving 0 when rows is null.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;

import java.util.List;

/**
 * One page of rows.
 */
public class GetBaseListResult<D> implements IPagerResult<D> {

    private int pageSize;
    private List<D> rows;

    /**
     * The only setter; replacing the rows changes every load check below.
     */
    public void setRows(List<D> rows) {
        this.rows = rows;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public List<D> getLoadItems() {
        return rows;
    }

    @Override
    public int getLoadPageSize() {
        return rows != null ? rows.size() : 0;
    }

    @Override
    public boolean isLoaded() {
        return rows != null;
    }

    @Override
    public boolean isLoadEmpty() {
        return rows == null || rows.isEmpty();
    }
}
