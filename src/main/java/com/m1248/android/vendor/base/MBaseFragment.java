/*
 * Base for the app's fragments, matching MBaseActivity's paging state and its
 * loading/content/error/empty handling. onCreateView finds an LCEView in the layout, or wraps the
 * root in a FrameLayout with an LCEView stacked on top and keeps that frame for later view
 * creations. Refresh and load-more set mState and mCurrentPage, then call requestData. Sign-in and
 * logout broadcasts are received only when a subclass opts in through handleAccountBroadcast, and
 * API services are built through the inherited createApiService(Class).
 */
package com.m1248.android.vendor.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.widget.LCEView;
import com.midatia.common.base.BaseLceFragment;
import com.midatia.common.base.mvp.BasePresenter;
import com.midatia.common.base.mvp.BaseView;

/**
 * 应用内所有 Fragment 的基类，与 {@link MBaseActivity} 对应：加载/内容/错误/空视图、
 * 分页刷新状态和登录状态广播。接口服务由宿主 Activity 创建。
 */
public abstract class MBaseFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseLceFragment<V, P> {

    /**
     * Same paging state as MBaseActivity, compared against its STATE_ constants.
     */
    protected int mState = MBaseActivity.STATE_NONE;
    protected int mCurrentPage = 1;

    /**
     * 布局中 id 为 lce_view 的控件；没有时由本类包在根视图外层。
     */
    protected LCEView mLceView;

    /**
     * Set only when the layout has no lce_view; it holds the original root with an LCEView above
     * it and is returned as the fragment's view, including on later view creation.
     */
    private FrameLayout mLceContainer;

    private BroadcastReceiver mAccountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Anything other than sign-in counts as sign-out; the filter admits only sign-in and
            // logout.
            if (Application.INTENT_ACTION_SIGN_IN.equals(intent.getAction())) {
                onAccountSignIn();
            } else {
                onAccountSignOut();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy checks handleAccountBroadcast() again, so an override must return the same
        // value both times for each register to be matched by an unregister; getActivity() must be
        // non-null at both points.
        if (handleAccountBroadcast()) {
            IntentFilter filter = new IntentFilter(Application.INTENT_ACTION_SIGN_IN);
            filter.addAction(Application.INTENT_ACTION_LOGOUT);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mAccountReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        if (handleAccountBroadcast()) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mAccountReceiver);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // On later view creation the first container is reused: it is detached from its old parent
        // and the root goes back at index 0, under the LCEView, so the overlay still draws on top.
        if (mLceContainer != null) {
            // 复用的根视图已被父类从外层移除，重新放回
            if (mLceContainer.getParent() != null) {
                ((ViewGroup) mLceContainer.getParent()).removeView(mLceContainer);
            }
            // A root still held by the container is not added a second time.
            if (root.getParent() == null) {
                mLceContainer.addView(root, 0, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return mLceContainer;
        }
        // Runs on the first view creation with a non-null root; once mLceView is assigned here the
        // branch is skipped, so the retry listener is set once.
        if (mLceView == null && root != null) {
            View lce = root.findViewById(R.id.lce_view);
            if (lce instanceof LCEView) {
                mLceView = (LCEView) lce;
            } else {
                // No lce_view in the layout: the root is wrapped in a new FrameLayout and an
                // LCEView is stacked above it.
                mLceContainer = new FrameLayout(inflater.getContext());
                // 外层沿用根视图在容器中的布局参数
                if (root.getLayoutParams() != null) {
                    mLceContainer.setLayoutParams(root.getLayoutParams());
                }
                mLceContainer.addView(root, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mLceView = new LCEView(inflater.getContext());
                // Added after the root, so it draws over the content.
                mLceContainer.addView(mLceView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The container replaces the root as the fragment's view.
                root = mLceContainer;
            }
            mLceView.setOnActionClickListener(null, new LCEView.OnRefreshClickListener() {
                @Override
                public void onClickLECRefresh() {
                    refresh(true);
                }
            });
        }
        // Returns the original root when it contains an lce_view or is null, otherwise the
        // container.
        return root;
    }

    /**
     * @return true 时接收登录/退出广播，回调 {@link #onAccountSignIn()} / {@link #onAccountSignOut()}
     */
    protected boolean handleAccountBroadcast() {
        // Off by default, so a fragment receives no account broadcasts unless it overrides this.
        return false;
    }

    protected void onAccountSignIn() {
    }

    protected void onAccountSignOut() {
    }

    public ApiService createApiService() {
        return createApiService(ApiService.class);
    }

    public ApiService createApiService(int cacheType) {
        return createApiService();
    }

    // ---------------- 刷新与分页 ----------------

    @Override
    public void refresh(boolean showLoading) {
        tryToRefresh(showLoading, !showLoading);
    }

    public void tryToRefresh(boolean showLoading, boolean skipCache) {
        // When the view is not available, page and state stay as they were and no request is made.
        if (!isAvailable()) {
            return;
        }
        mState = MBaseActivity.STATE_REFRESH;
        mCurrentPage = 1;
        requestData(mCurrentPage, showLoading, skipCache);
    }

    public void loadMore() {
        mState = MBaseActivity.STATE_LOADMORE;
        mCurrentPage++;
        // Page moves first so requestData gets the next number; load-more skips the cache and
        // shows no full-page loading view.
        requestData(mCurrentPage, false, true);
    }

    @Override
    public void executeOnLoadFinish() {
        mState = MBaseActivity.STATE_NONE;
    }

    // ---------------- 加载 / 内容 / 错误 / 空 ----------------

    @Override
    public void showLoading() {
        // Without an LCEView (before the view exists or when no root was created), loading,
        // content and empty do nothing.
        if (mLceView != null) {
            mLceView.showLoading();
        }
    }

    @Override
    public void showContent() {
        if (mLceView != null) {
            mLceView.showContent();
        }
    }

    @Override
    public void showError(String message, int code) {
        if (mLceView != null) {
            mLceView.showErrorMessageWithCode(message, code);
        } else {
            // Falls back to a short toast so the error message is still shown when there is no
            // LCEView.
            Application.showToastShort(message);
        }
    }

    @Override
    public void showEmpty(String message) {
        if (mLceView != null) {
            mLceView.showEmptyView(null, message);
        }
    }
}
