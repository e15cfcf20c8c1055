/*
 * Paged list presenter for messages, adding calls to mark one or all messages read and to look up
 * a product or IM account referenced by a message.
 */
package com.m1248.android.vendor.message;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.message.Message;

public interface MessageListPresenter extends ClientListPresenter<GetBaseListPageResultV2<Message>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Message>>, MessageListView> {
    void markRead(Message message);
    void loadProductInfo(int pdtId);
    void markAllRead(int messageType, long maxId);
    void loadIMInfo(long imId);
}
