/*
 * Base for the app's activities that adds several things on top of the inherited layout and
 * presenter support. It sets the status bar mode on create and keeps a local receiver for sign-in
 * and logout broadcasts. It tracks page usage between resume and pause, and builds API services
 * against one host. It pages data through refresh and load-more, which both end in requestData. It
 * also keeps a loading/content/error/empty view, taken from the layout or laid over the content
 * the first time it is needed. mState and mCurrentPage are shared by the paging methods, and
 * executeOnLoadFinish puts mState back to idle.
 */
package com.m1248.android.vendor.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.HttpUtils;
import com.m1248.android.vendor.format.StatusBarHelper;
import com.m1248.android.vendor.widget.LCEView;
import com.midatia.common.base.BaseLceActivity;
import com.midatia.common.base.mvp.BasePresenter;
import com.midatia.common.base.mvp.BaseView;

import cn.jiguang.pageusage.PageUsageTracker;

/**
 * 应用内所有界面的基类：布局、标题栏、Presenter 与等待框由 {@link BaseLceActivity} 提供，
 * 这里加上接口服务、加载/内容/错误/空视图、分页刷新状态和登录状态广播。
 */
public abstract class MBaseActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseLceActivity<V, P> {

    /**
     * Values held in mState; MBaseFragment uses these same constants for its own state.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOADMORE = 2;

    /**
     * 当前的加载状态：0 空闲，1 刷新中，2 加载更多中。
     */
    protected int mState = STATE_NONE;
    /**
     * Page last requested, starting at 1: a refresh sets it to 1, and three loadMore calls after
     * that leave it at 4.
     */
    protected int mCurrentPage = 1;

    /**
     * 布局中 id 为 lce_view 的控件；布局中没有时，第一次需要时盖在内容上。
     */
    protected LCEView mLceView;

    private BroadcastReceiver mAccountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than sign-in is handled as sign-out; the filter built in onCreate
            // admits only sign-in and logout, so that branch means logout.
            if (Application.INTENT_ACTION_SIGN_IN.equals(intent.getAction())) {
                onAccountSignIn();
            } else {
                onAccountSignOut();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setLightMode(this, isNeedLightStatusBar());
        IntentFilter filter = new IntentFilter(Application.INTENT_ACTION_SIGN_IN);
        filter.addAction(Application.INTENT_ACTION_LOGOUT);
        // Registered here and unregistered in onDestroy, so the hooks can fire only between those
        // two calls.
        LocalBroadcastManager.getInstance(this).registerReceiver(mAccountReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mAccountReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking starts after the base resume and stops before the base pause, so the tracked
        // span lies inside the resumed period.
        PageUsageTracker.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        PageUsageTracker.getInstance().onPause(this);
        super.onPause();
    }

    @Override
    public void onContentChanged() {
        // Runs after each setContentView; a layout with an LCEView under id lce_view makes it
        // mLceView and gives it the retry listener, so lceView() later adds no overlay.
        super.onContentChanged();
        View lce = findViewById(R.id.lce_view);
        if (lce instanceof LCEView) {
            mLceView = (LCEView) lce;
            initLceView();
        }
    }

    protected boolean isNeedLightStatusBar() {
        return true;
    }

    protected void onAccountSignIn() {
    }

    protected void onAccountSignOut() {
    }

    // ---------------- 接口 ----------------

    /**
     * 接口地址为 HttpUtils.API_HOST；设置了系统属性 vendor.api.base 时改用该地址。
     */
    @Override
    public <API> API createApiService(Class<API> clazz) {
        return HttpUtils.createApi(HttpUtils.API_HOST, clazz);
    }

    public ApiService createApiService() {
        return createApiService(ApiService.class);
    }

    public ApiService createApiService(int cacheType) {
        return createApiService();
    }

    // ---------------- 刷新与分页 ----------------

    /**
     * 从第一页重新加载。
     *
     * @param showLoading true 时显示整页加载视图并先读缓存，false（下拉刷新）时跳过缓存
     */
    @Override
    public void refresh(boolean showLoading) {
        tryToRefresh(showLoading, !showLoading);
    }

    /**
     * 界面可用时从第一页重新加载。
     */
    public void tryToRefresh(boolean showLoading, boolean skipCache) {
        // When the view is not available nothing changes: mState and mCurrentPage keep their
        // values and no request is sent.
        if (!isAvailable()) {
            return;
        }
        // State and page are set before requestData so the request, and anything it triggers,
        // already sees STATE_REFRESH and page 1.
        mState = STATE_REFRESH;
        mCurrentPage = 1;
        requestData(mCurrentPage, showLoading, skipCache);
    }

    /**
     * 加载下一页。
     */
    public void loadMore() {
        mState = STATE_LOADMORE;
        // The counter is moved before the request so requestData gets the new number; load-more
        // skips the cache and does not show the full-page loading view.
        mCurrentPage++;
        requestData(mCurrentPage, false, true);
    }

    /**
     * 一次请求结束（成功或失败）后调用，回到空闲状态。
     */
    @Override
    public void executeOnLoadFinish() {
        mState = STATE_NONE;
    }

    // ---------------- 加载 / 内容 / 错误 / 空 ----------------

    @Override
    public void showLoading() {
        lceView().showLoading();
    }

    @Override
    public void showContent() {
        // Only acts on an existing view, because calling lceView() here would add an overlay just
        // to hide it.
        if (mLceView != null) {
            mLceView.showContent();
        }
    }

    @Override
    public void showError(String message, int code) {
        lceView().showErrorMessageWithCode(message, code);
    }

    @Override
    public void showEmpty(String message) {
        lceView().showEmptyView(null, message);
    }

    /**
     * Returns the layout's LCEView when onContentChanged found one; otherwise it adds a full-size
     * LCEView to android.R.id.content once and reuses it afterwards.
     */
    private LCEView lceView() {
        if (mLceView == null) {
            mLceView = new LCEView(this);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (mActionBar != null) {
                // 不盖住标题栏，加载中也能返回
                lp.topMargin = getResources().getDimensionPixelSize(android.support.v7.appcompat.R.dimen.abc_action_bar_default_height_material);
            }
            ((ViewGroup) findViewById(android.R.id.content)).addView(mLceView, lp);
            // The created overlay gets the same retry listener as one found in the layout.
            initLceView();
        }
        return mLceView;
    }

    private void initLceView() {
        mLceView.setOnActionClickListener(null, new LCEView.OnRefreshClickListener() {
            @Override
            public void onClickLECRefresh() {
                // Retry reloads the first page with the full-page loading view, which also reads
                // the cache first.
                refresh(true);
            }
        });
    }
}
