/*
 * Drives a refreshable, paged list screen backed by a client list presenter. init wires up the
 * SwipeRefreshLayout and ListView, attaches the adapter built once by generateAdapter, and starts
 * with refresh(true). Each page comes back through executeOnLoadData, which empties the adapter
 * for page 1, picks a footer state by asking PagerUtils whether the page was the last, and adds
 * the items. Failures go to executeOnLoadError, which picks an error view, a toast, or footer
 * state 5. The scroll listener calls loadMore only in footer states that the load callbacks leave,
 * so those callbacks decide whether paging continues.
 */
package com.m1248.android.vendor.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.m1248.android.base.R;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.midatia.common.kit.util.InputUtils;

/**
 * Serves as the refresh and long-click listener and as the ClientListView the presenter reports
 * to, so page results and errors reach the callbacks below.
 */
public abstract class BaseListClientActivity<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>, P extends ClientListPresenter<RESULT, RESP, V>> extends MBaseActivity<V, P> implements
        SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemLongClickListener, ClientListView<RESULT, RESP>, Refreshable {
    protected static final String TAG = "BaseListFragment";

    protected abstract com.midatia.common.base.BaseListAdapter generateAdapter();

    SwipeRefreshLayout mRefreshView;
    ListView mListView;
    /**
     * Built on demand by getAdapter and then used directly by executeOnLoadData,
     * executeOnLoadError and the scroll listener, which rely on init having set it.
     */
    private com.midatia.common.base.BaseListAdapter mAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_refresh_list_view;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @CallSuper
    @Override
    protected void init(Bundle savedInstanceState) {
        mRefreshView = (SwipeRefreshLayout) findViewById(R.id.refresh_view);
        mListView = (ListView) findViewById(R.id.list_view);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickInnerItem(parent, view, position, id);
            }
        });
        mListView.setOnScrollListener(mScrollListener);
        // Calling getAdapter here creates mAdapter, which has to exist before the first load
        // callback.
        mListView.setAdapter(getAdapter());
        mListView.setOnItemLongClickListener(this);
        mRefreshView.setColorSchemeResources(R.color.main_red, R.color.main_blue);
        mRefreshView.setOnRefreshListener(this);
        if (!needDivider()) {
            mListView.setDividerHeight(0);
        }
        refresh(true);
    }


    /**
     * Returning true makes every loaded page go to the top through insertAll(0, ...) rather than
     * the end.
     */
    protected boolean appendDataToFront() {
        return false;
    }

    @SuppressWarnings("unused")
    protected boolean needDivider() {
        return true;
    }

    /**
     * If false, every successful load leaves the footer in state 4, which the scroll listener
     * ignores, so no further pages are requested.
     */
    protected boolean needLoadMore() {
        return true;
    }

    protected ListView getListView() {
        return mListView;
    }

    @CallSuper
    protected com.midatia.common.base.BaseListAdapter getAdapter() {

        // generateAdapter is called only while mAdapter is null, so a non-null result is reused
        // for the life of the activity.
        if (mAdapter == null) {
            mAdapter = generateAdapter();

            if (mAdapter == null) {
                throw new NullPointerException("you must return a adapter object in generateAdapter() method.");
            }

        }
        return mAdapter;
    }

    @Override
    public void refresh() {
        refresh(false);
    }

    @Override
    public String getRequestKey() {
        return null;
    }

    @Override
    protected void requestData(int page, boolean isRefresh, boolean useCache) {

        presenter.loadData( isRefresh, useCache, page);
    }

    @Override
    public RESP parseCacheData(String cacheData) {
        return null;
    }

    @Override
    public void onRefresh() {
        refresh(false);
    }

    @Override
    public void executeOnLoadFinish() {
        super.executeOnLoadFinish();
        // Hides the refresh spinner once the inherited finish handling has run.
        mRefreshView.setRefreshing(false);
    }

    private long lastClickTime;
    private static final long MIN_CLICK = 1000;

    void clickInnerItem(AdapterView<?> parent, View view, int position, long id) {

        // Drops repeat taps: a tap is forwarded only when strictly more than MIN_CLICK ms have
        // passed since the last forwarded one. After a tap at t, taps at t+300 and t+1000 are
        // dropped and a tap at t+1001 passes.
        if (System.currentTimeMillis() - lastClickTime > MIN_CLICK) {
            lastClickTime = System.currentTimeMillis();
            onItemClick(parent, view, position, id);
        }

    }

    /**
     * Called only for taps that survive clickInnerItem's debounce.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return false;
    }

    @Override
    public IPagerResult getGenerateUIData(RESP resp) {
        return null;
    }

    @Override
    public int getPageSize() {
        // Each result is checked against this size by PagerUtils.isLastPage when choosing the
        // footer state.
        return 15;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void executeOnLoadData(int page, IPagerResult t, boolean isFromCache) {
        // A request for page 1 or lower starts over: old rows are cleared before the new page is
        // added.
        if (page <= 1) {
            mAdapter.clear();
            if (PagerUtils.isLastPage(t, getPageSize())) {
                mAdapter.setFooterState(4);
            } else if (needLoadMore()) {
                mAdapter.setFooterState(1);
            } else {
                mAdapter.setFooterState(4);
            }

        } else {
            // For pages after the first, a last page with paging on sets state 2. A full page sets
            // state 1, which the scroll listener treats as ready to load more.
            if (PagerUtils.isLastPage(t, getPageSize())) {
                if (page <= 1) {
                    mAdapter.setFooterState(4);
                } else if (needLoadMore()) {
                    mAdapter.setFooterState(2);
                } else {
                    mAdapter.setFooterState(4);
                }
            } else if (needLoadMore()) {
                mAdapter.setFooterState(1);
            } else {
                mAdapter.setFooterState(4);
            }
        }
        // Cached data always leaves footer state 4, overriding the branches above, so no paging
        // starts from a cached page.
        if (isFromCache) {
            mAdapter.setFooterState(4);
        }
        if (appendDataToFront()) {
            mAdapter.insertAll(0, t.getLoadItems());
        } else {
            mAdapter.addAll(t.getLoadItems());
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void executeOnLoadError(String tipInfo, int loadingResult, int currentRequestPageIndex, boolean isFromCache) {
        // Cache-read failures change nothing on screen.
        if (!isFromCache) {
            String errorMsg = tipInfo;
            // When connected, an empty tipInfo falls back to the server-error text. When offline,
            // the no-internet text is always shown instead of tipInfo.
            if (InputUtils.isNetworkConnected()) {
                if(TextUtils.isEmpty(errorMsg)){
                    errorMsg = getResources().getString(R.string.tip_server_error);
                }
            } else {
                errorMsg = getResources().getString(R.string.tip_no_internet);
            }

            // On page 1 the full error view appears only if the adapter holds no rows; with rows
            // present a short toast is shown and the rows remain. Later pages get footer state 5,
            // which re-arms the scroll listener so scrolling near the end retries.
            if (currentRequestPageIndex <= 1) {
                mAdapter.setFooterState(4);
                if (mAdapter.getDataCount() <= 0) {
                    showError(errorMsg, loadingResult);
                } else {
                    Application.showToastShort(errorMsg);
                }
            } else {
                mAdapter.setFooterState(5);
            }
        }
    }

    @Override
    public boolean isNeedCacheData() {
        return true;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public int getCacheType() {
        return 1;
    }

    @Override
    public long getCacheExpire() {
        // Evaluates to 36,000,000, which fits in an int, so the product does not overflow before
        // it is widened to long.
        return 1000 * 60 * 60 * 10;
    }


    /**
     * The scroll-state callback is empty, and onScroll needs at least one data row before it can
     * call loadMore.
     */
    private AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Load more triggers only at mState 0 with footer 1 or 5, and only when the last
            // visible position is at or past getCount() - 5. For example, with 30 rows it triggers
            // from position 25.
            if ((mState == 0) && (mAdapter != null) && ((mAdapter.getFooterState() == 1) || (mAdapter.getFooterState() == 5))) {
                if ((mAdapter.getDataCount() > 0) && (mListView.getLastVisiblePosition() >= (mListView.getCount() - 5))) {
                    loadMore();
                }
            }
        }
    };
}
