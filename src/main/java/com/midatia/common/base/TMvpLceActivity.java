package com.midatia.common.base;

import android.text.TextUtils;
import android.widget.Toast;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.midatia.common.base.mvp.BasePresenter;
import com.midatia.common.base.mvp.BaseView;

/**
 * Mosby 的 MvpActivity 加上加载/内容/错误（LCE）状态的默认处理。
 * <p>Mosby 自带的 lce.MvpLceActivity 要求视图实现 MvpLceView，并且每个布局都必须含有
 * loadingView/contentView/errorView，这里的界面并不都满足，所以直接继承 MvpActivity。
 * 默认实现用等待框表示加载中，用 Toast 提示错误和空数据；有自己 LCE 视图的子类可以覆盖。
 */
public abstract class TMvpLceActivity<V extends BaseView, P extends BasePresenter<V>>
        extends MvpActivity<V, P>
        implements BaseView {

    /**
     * 当前界面是否处于前台（onResume 与 onPause 之间）。
     */
    public abstract boolean isVisible();

    /**
     * 请求数据。
     *
     * @param page        页码，从 1 开始
     * @param showLoading 是否显示加载状态
     * @param skipCache   是否跳过缓存直接请求网络
     */
    protected abstract void requestData(int page, boolean showLoading, boolean skipCache);

    /**
     * 从第一页重新加载：显示加载状态时先读缓存，否则（下拉刷新）跳过缓存。
     */
    @Override
    public void refresh(boolean showLoading) {
        requestData(1, showLoading, !showLoading);
    }

    @Override
    public void showLoading() {
        showWaitDialog();
    }

    @Override
    public void showContent() {
        hideWaitDialog();
    }

    @Override
    public void showError(String message, int code) {
        hideWaitDialog();
        showTip(message);
    }

    @Override
    public void showEmpty(String message) {
        hideWaitDialog();
        showTip(message);
    }

    @Override
    public void executeOnLoadFinish() {
        hideWaitDialog();
    }

    private void showTip(String message) {
        // 界面已经销毁或没有文字时不提示。
        if (isAvailable() && !TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
