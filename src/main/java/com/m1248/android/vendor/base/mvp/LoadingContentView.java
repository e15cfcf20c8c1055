package com.m1248.android.vendor.base.mvp;

/**
 * View of a screen that shows a loading state, then its content or an error.
 */
public interface LoadingContentView extends ApiServiceProvider {

    void showLoading();

    void showContent();

    void showError(String message, int code);
}
