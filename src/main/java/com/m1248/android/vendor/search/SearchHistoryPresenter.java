/*
 * Contract for loading and clearing the user's search history through SearchHistoryView.
 */
package com.m1248.android.vendor.search;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface SearchHistoryPresenter extends PresenterHost<SearchHistoryView> {
    void loadSearchHistory();
    void clearSearchHistory();
}
