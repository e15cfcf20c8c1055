/*
 * View contract for the search record list, adding one callback that is invoked after the server
 * confirms all records were cleared.
 */
package com.m1248.android.vendor.materialcategory;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetSearchMaterialRecordResult;
import com.m1248.android.vendor.base.mvp.ClientListView;

public interface SearchRecordView extends ClientListView<GetSearchMaterialRecordResult, GetBaseListResultClientResponse<GetSearchMaterialRecordResult>> {
    void executeOnClearAll();
}
