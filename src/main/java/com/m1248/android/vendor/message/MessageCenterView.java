/*
 * Loading, content and error screen that receives the message center summary.
 */
package com.m1248.android.vendor.message;

import com.m1248.android.vendor.api.result.GetMessageCenterInfoResult;
import com.m1248.android.vendor.base.mvp.LoadingContentView;

public interface MessageCenterView extends LoadingContentView {
    /**
     * Called on success just before showContent.
     */
    void executeOnLoadMessageInfo(GetMessageCenterInfoResult messageInfo);
}
