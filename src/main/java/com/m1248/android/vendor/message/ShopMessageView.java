/*
 * Paged shop message list view with one hook for a confirmed mark-all-read.
 */
package com.m1248.android.vendor.message;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetShopMessageResult;
import com.m1248.android.vendor.base.mvp.ClientListView;

public interface ShopMessageView extends ClientListView<GetShopMessageResult, GetBaseListResultClientResponse<GetShopMessageResult>> {
    /**
     * Not called on failure, so the view keeps its unread state when the request fails.
     */
    void executeOnAllReaded();
}
