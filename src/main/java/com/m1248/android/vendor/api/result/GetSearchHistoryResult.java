/*
 * Holds the search keywords as a list of SearchHistory entries; the list is stored and returned as
 * given and stays null until it is set.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.SearchHistory;

import java.util.List;

public class GetSearchHistoryResult {
    private List<SearchHistory> searchKeywordList;

    public List<SearchHistory> getSearchKeywordList() {
        return searchKeywordList;
    }

    public void setSearchKeywordList(List<SearchHistory> searchKeywordList) {
        this.searchKeywordList = searchKeywordList;
    }
}
