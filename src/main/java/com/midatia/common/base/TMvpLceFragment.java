package com.midatia.common.base;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.midatia.common.base.mvp.BasePresenter;
import com.midatia.common.base.mvp.BaseView;

/**
 * Mosby 的 MvpFragment 加上加载/内容/错误（LCE）状态的默认处理，理由同 {@link TMvpLceActivity}。
 * 默认的加载状态使用宿主 Activity 的等待框。
 */
public abstract class TMvpLceFragment<V extends BaseView, P extends BasePresenter<V>>
        extends MvpFragment<V, P>
        implements BaseView {

    /**
     * 请求数据，参数含义同 {@link TMvpLceActivity#requestData(int, boolean, boolean)}。
     */
    protected void requestData(int page, boolean showLoading, boolean skipCache) {
    }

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
        FragmentActivity activity = getActivity();
        if (activity != null && isAvailable() && !TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
