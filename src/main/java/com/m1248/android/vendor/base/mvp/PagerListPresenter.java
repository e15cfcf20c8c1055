/*
 * Presenter contract for paged lists backed by GetBaseListResultResponse and a PagedListView. Its
 * one call, loadData, takes whether to show loading, whether to skip the cache, and the page
 * number.
 */
package com.m1248.android.vendor.base.mvp;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultResponse;

public interface PagerListPresenter<RESULT extends IPagerResult, RESP extends GetBaseListResultResponse<RESULT>, V extends PagedListView<RESULT, RESP>>
        extends PresenterHost<V> {
    /**
     * Load Page In List
     */
    void loadData(final boolean isAutoShowLoading, final boolean skipCache, final int page);
}
