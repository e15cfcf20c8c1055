/*
 * Presenter contract for marking a single message read and showing it.
 */
package com.m1248.android.vendor.message;

import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.message.Message;

public interface MessageReadPresenter extends PresenterHost<MessageReadView> {
    void markMessageRead(Message message, int position);
}
