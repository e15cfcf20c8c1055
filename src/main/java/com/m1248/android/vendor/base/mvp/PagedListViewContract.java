/*
 * Re-declares PagedListView under a contract interface with the same type parameters and no added
 * methods.
 */
package com.m1248.android.vendor.base.mvp;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultResponse;

public interface PagedListViewContract<RESULT extends IPagerResult, RESP extends GetBaseListResultResponse<RESULT>> extends PagedListView<RESULT, RESP> {

}
