package com.midatia.common.base;

import android.view.View;

/**
 * 加载中/内容/空数据/错误 四种状态的视图。
 */
public interface LceView {

    void showLoading();

    void showLoadingView(View contentView);

    void showContent();

    void showContentView(View contentView);

    void showEmptyView(View contentView, String message);

    void showErrorMessage(String message);

    void showErrorMessageWithCode(String message, int code);

    void showErrorView(View contentView, String message, int code);

    boolean isEmpty();
}
