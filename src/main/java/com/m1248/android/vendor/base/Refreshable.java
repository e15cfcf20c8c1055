package com.m1248.android.vendor.base;

/**
 * 可以重新加载的列表界面。
 */
public interface Refreshable {

    /**
     * 不显示整页加载视图地重新加载第一页。
     */
    void refresh();

    /**
     * @param showLoading true 时显示整页加载视图
     */
    void refresh(boolean showLoading);
}
