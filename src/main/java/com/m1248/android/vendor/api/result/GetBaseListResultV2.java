/*
 * Models one page of a list: its page number, page size, a count, a total row count and the rows.
 * The pager queries are answered from the rows list alone. isLoaded and isLoadEmpty are exact
 * opposites, and both treat a null list like an empty one.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;

import java.util.List;

public class GetBaseListResultV2<D> implements IPagerResult{

    private int pageNumber;
    private int pageSize;
    private int count;
    private int totalRow;
    private List<D> list;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<D> getRows() {
        return list;
    }

    public void setRows(List<D> list) {
        this.list = list;
    }

    @Override
    public boolean isLoaded() {
        return list!=null&&list.size()>0;
    }

    @Override
    public boolean isLoadEmpty() {
        return list==null||list.size()<=0;
    }

    @Override
    public int getLoadPageSize() {
        // Counts the rows actually held, independent of getPageSize. For example, 7 rows on a page
        // whose pageSize is 20 gives 7 here and 20 there; a null list gives 0.
        return list!=null?list.size():0;
    }

    @Override
    public List<D> getLoadItems() {
        // Returns the list itself, which may be null, unlike getLoadPageSize, which maps null to
        // 0.
        return list;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }
}
