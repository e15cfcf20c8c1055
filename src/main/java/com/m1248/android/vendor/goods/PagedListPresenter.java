/*
 * Restates ClientListPresenter's three type parameters with the same bounds and adds no methods.
 * Any matching ClientListPresenter implementation can therefore satisfy it just by declaring it.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.base.mvp.ClientListView;

public interface PagedListPresenter<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>> extends ClientListPresenter<RESULT, RESP, V> {
}
