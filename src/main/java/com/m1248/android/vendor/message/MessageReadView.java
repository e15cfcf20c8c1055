/*
 * Loading, content and error screen that shows one message after it is marked read.
 */
package com.m1248.android.vendor.message;

import com.m1248.android.vendor.base.mvp.LoadingContentView;
import com.m1248.android.vendor.model.message.Message;

public interface MessageReadView extends LoadingContentView {
    void executeOnReadMessage(Message message);
}
