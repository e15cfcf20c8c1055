/*
 * Presenter contract for the search record list, adding the clearing of every saved record to the
 * inherited paged list loading.
 */
package com.m1248.android.vendor.materialcategory;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetSearchMaterialRecordResult;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;

public interface SearchRecordPresenter extends ClientListPresenter<GetSearchMaterialRecordResult, GetBaseListResultClientResponse<GetSearchMaterialRecordResult>, SearchRecordView> {
    void clearAllRecords();
}
