/*
 * Presenter for PagedListView screens: all paging behaviour is inherited from
 * PagerListPresenterImpl, and this class only fixes the type parameters for PagedListContract.
 */
package com.m1248.android.vendor.base.mvp;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultResponse;

public class PagedListPresenterImpl<RESULT extends IPagerResult, RESP extends GetBaseListResultResponse<RESULT>, V extends PagedListView<RESULT, RESP>>
        extends PagerListPresenterImpl<RESULT, RESP, V>
        implements PagedListContract<RESULT, RESP, V> {


}
