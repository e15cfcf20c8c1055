/*
 * Presenter contract for loading the message center summary into a MessageCenterView.
 */
package com.m1248.android.vendor.message;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface MessageCenterPresenter extends PresenterHost<MessageCenterView> {
    void loadMessageCenter(boolean isFirstLoadPage);
}
