/*
 * Generic list view over any pager result and its response, adding nothing; the sortable goods
 * presenter binds it to goods pages.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListView;

public interface PagedListView<RESULT extends IPagerResult,
        RESP extends GetBaseListResultClientResponse<RESULT>
        > extends ClientListView<RESULT,RESP> {
}
