/*
 * Concrete presenter for ClientListView screens whose behaviour all comes from
 * ClientListPresenterImpl; it only adds the PagedPresenter interface with matching type
 * parameters.
 */
package com.m1248.android.vendor.base.mvp;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;

public class PagedPresenterImpl<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>>
        extends ClientListPresenterImpl<RESULT, RESP, V>
        implements PagedPresenter<RESULT, RESP, V> {



}
