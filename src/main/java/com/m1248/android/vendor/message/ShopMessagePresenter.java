/*
 * Paged list presenter for shop messages with one extra call that marks all of them read on the
 * server.
 */
package com.m1248.android.vendor.message;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetShopMessageResult;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;

public interface ShopMessagePresenter extends ClientListPresenter<GetShopMessageResult, GetBaseListResultClientResponse<GetShopMessageResult>, ShopMessageView> {
    /**
     * Both arguments are forwarded unchanged as the first two request parameters.
     */
    void markAllRead(int messageId, long timeStamp);
}
