/*
 * Runs a pull-to-refresh, paged list screen. init binds the SwipeRefreshLayout and ListView,
 * installs the adapter from generateAdapter, and calls refresh(true). The presenter reports
 * results through executeOnLoadData, which clears the adapter on page 1, sets the footer state
 * from whether the page was the last, then adds the items. executeOnLoadError shows failures as a
 * full error view, a toast, or footer state 5. The scroll listener reads that footer state to
 * decide when to call loadMore, so the load callbacks and the listener together drive paging
 * through the shared adapter.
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
import com.m1248.android.vendor.api.response.GetBaseListResultResponse;
import com.m1248.android.vendor.base.mvp.PagedListView;
import com.m1248.android.vendor.base.mvp.PagerListPresenter;
import com.midatia.common.kit.util.InputUtils;

/**
 * Acts as the pull-to-refresh and long-click listener and as the view the presenter calls back, so
 * loaded pages and errors arrive in the methods below.
 */
public abstract class BaseListActivity<RESULT extends IPagerResult, RESP extends GetBaseListResultResponse<RESULT>, V extends PagedListView<RESULT, RESP>, P extends PagerListPresenter<RESULT, RESP, V>> extends MBaseActivity<V, P> implements
        SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemLongClickListener, PagedListView<RESULT, RESP>, Refreshable {
    protected static final String TAG = "BaseListFragment";

    protected abstract com.midatia.common.base.BaseListAdapter generateAdapter();

    SwipeRefreshLayout mRefreshView;
    ListView mListView;
    /**
     * Created lazily by getAdapter, then read directly by the load callbacks and the scroll
     * listener, which assume init has already run so it is non-null.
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
                clickInnerItem(parent,view,position,id);
            }
        });
        mListView.setOnScrollListener(mScrollListener);
        // This getAdapter call is what creates mAdapter, so it must happen before any load
        // callback arrives.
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
     * When true, each loaded page goes in at position 0 through insertAll instead of being added
     * at the end.
     */
    protected boolean appendDataToFront() {
        return false;
    }

    @SuppressWarnings("unused")
    protected boolean needDivider() {
        return true;
    }

    /**
     * Returning false puts the footer in state 4 after every successful load, so the scroll
     * listener never calls loadMore.
     */
    protected boolean needLoadMore() {
        return true;
    }

    protected ListView getListView() {
        return mListView;
    }

    @CallSuper
    protected com.midatia.common.base.BaseListAdapter getAdapter() {

        // generateAdapter runs only on the first call; later calls return the same adapter.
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
    protected void requestData(int page, boolean isRefresh, boolean useCache) {
        presenter.loadData(isRefresh, useCache, page);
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
        // Stops the pull-to-refresh spinner after the inherited finish handling.
        mRefreshView.setRefreshing(false);
    }

    private long lastClickTime;
    private static final long MIN_CLICK = 1000;

    void clickInnerItem(AdapterView<?> parent, View view, int position, long id) {

        // Debounces taps: a tap passes only if more than MIN_CLICK ms have passed since the last
        // accepted one. With an accepted tap at t, a tap at t+500 is dropped and one at t+1200
        // goes through. A tap at exactly t+1000 is also dropped, because the test is strict.
        if (System.currentTimeMillis() - lastClickTime > MIN_CLICK) {
            lastClickTime = System.currentTimeMillis();
            onItemClick(parent, view, position, id);
        }

    }

    /**
     * Subclass hook that receives only the taps that pass the debounce in clickInnerItem.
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
        // Passed to PagerUtils.isLastPage with every result to choose the footer state.
        return 15;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void executeOnLoadData(int page, IPagerResult t, boolean isFromCache) {
        // Page 1 or lower replaces the list: the adapter is cleared before the new items are added
        // below.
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
            // For a later page that is the last one, the footer becomes state 2 when paging is on.
            // Otherwise state 1 keeps the scroll listener armed, and needLoadMore false gives
            // state 4.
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
        // A cached result always ends with footer state 4, which overrides the choice above, so
        // the list cannot page past cached data.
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
        // Errors from a cache read are ignored, and the list keeps what it shows.
        if (!isFromCache) {
            String errorMsg = tipInfo;
            // With a connection, tipInfo is kept unless it is empty, in which case the
            // server-error text is used. Without a connection, the no-internet text replaces
            // tipInfo.
            if (InputUtils.isNetworkConnected()) {
                if(TextUtils.isEmpty(errorMsg)){
                    errorMsg = getResources().getString(R.string.tip_server_error);
                }
            } else {
                errorMsg = getResources().getString(R.string.tip_no_internet);
            }

            // A failed first page shows the full error view only when the list is empty; otherwise
            // a toast leaves the existing rows visible. A failed later page sets footer state 5,
            // which the scroll listener accepts, so scrolling near the end tries loadMore again.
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
        // The product evaluates to 36,000,000, below Integer.MAX_VALUE, so the int arithmetic does
        // not overflow before widening to long.
        return 1000 * 60 * 60 * 10;
    }


    /**
     * Only onScroll does work. The getDataCount check keeps an empty list from calling loadMore.
     */
    private AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Loads more only when mState is 0 and the footer is 1 or 5. A getCount() of 20
            // triggers when the last visible position is 15 or later, so scrolling past that
            // position still triggers it.
            if ((mState == 0) && (mAdapter != null) && ((mAdapter.getFooterState() == 1) || (mAdapter.getFooterState() == 5))) {
                if ((mAdapter.getDataCount() > 0) && (mListView.getLastVisiblePosition() >= (mListView.getCount() - 5))) {
                    loadMore();
                }
            }
        }
    };
}
