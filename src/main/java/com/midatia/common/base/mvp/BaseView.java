package com.midatia.common.base.mvp;

import android.content.DialogInterface;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.midatia.common.widget.WaitDialog;

/**
 * 所有 MVP 视图的根接口：等待框、加载/内容/错误状态，以及创建 api service。
 */
public interface BaseView extends MvpView {

    <API> API createApiService(Class<API> clazz);

    boolean isAvailable();

    WaitDialog showWaitDialog();

    WaitDialog showWaitDialog(int resid);

    WaitDialog showWaitDialog(int resid, boolean cancelable);

    WaitDialog showWaitDialog(String message);

    WaitDialog showWaitDialog(String message, boolean cancelable);

    WaitDialog showWaitDialog(String message, DialogInterface.OnCancelListener l);

    WaitDialog showWaitDialog(int messageId, DialogInterface.OnCancelListener l);

    void hideWaitDialog();

    void showLoading();

    void showContent();

    void showError(String message, int code);

    void showEmpty(String message);

    void executeOnLoadFinish();

    void refresh(boolean showLoading);
}
