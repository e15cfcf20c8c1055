/*
 * Paged message list view with one callback for each result of the MessageListPresenter's
 * read-marking and lookup requests.
 */
package com.m1248.android.vendor.message;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.api.result.GetIMAccountByUIDResult;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.GetMessageProductInfoResult;
import com.m1248.android.vendor.model.message.Message;

public interface MessageListView extends ClientListView<GetBaseListPageResultV2<Message>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Message>>> {
    void executeOnMessageReaded(Message message);
    /**
     * pdtId is the id given to loadProductInfo, widened from int to long.
     */
    void executeOnLoadProductInfo(long pdtId, GetMessageProductInfoResult result);
    void executeOnAllReaded();
    /**
     * Receives only the ImAccount part of the lookup response.
     */
    void executeOnLoadIM(GetIMAccountByUIDResult.ImAccount imAccount);
}
