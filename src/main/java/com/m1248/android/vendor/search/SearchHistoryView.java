/*
 * Supplies the API service to the history presenter and receives the loaded keywords or a
 * completed delete.
 */
package com.m1248.android.vendor.search;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.SearchHistory;

import java.util.List;

public interface SearchHistoryView extends ApiServiceProvider {
    void executeOnLoadHistory(List<SearchHistory> historyList);
    void executeOnDeleteSuccess();
}
