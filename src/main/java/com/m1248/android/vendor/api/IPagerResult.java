/*
 * Contract for one page of list data: its items, its sizes, and load-state flags.
 */
package com.m1248.android.vendor.api;

import java.util.List;

public interface IPagerResult<D> {
    public int getPageSize();

    public List<D> getLoadItems();

    public int getLoadPageSize();

    public boolean isLoaded();

    public boolean isLoadEmpty();
}
