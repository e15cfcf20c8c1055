/*
 * Declares what a paged list screen supplies to its presenter: the request Observable for a page
 * number and size, cache settings, and parsing of cached text back into a response. It also
 * declares callbacks for loaded data, load errors and the empty-list text. It extends
 * ApiServiceProvider so the presenter can create the ApiService passed to getRequestObservable.
 */
package com.m1248.android.vendor.base.mvp;

import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultResponse;

import rx.Observable;

public interface PagedListView<RESULT extends IPagerResult, RESP extends GetBaseListResultResponse<RESULT>>
        extends ApiServiceProvider {

    public Observable<RESP> getRequestObservable(ApiService apiService, int pageNo, int pageSize);

    public String getCacheKey();

    public int getCacheType();

    public long getCacheExpire();

    public int getPageSize();

    public RESP parseCacheData(String data);

    public void executeOnLoadData(int requestCode, IPagerResult result, boolean fullData);

    public void executeOnLoadError(String errorMessage, int requestCode, int errorType, boolean isUp);

    public String getListEmpty();

    public boolean isNeedCacheData();

    public IPagerResult getGenerateUIData(RESP response);

}
