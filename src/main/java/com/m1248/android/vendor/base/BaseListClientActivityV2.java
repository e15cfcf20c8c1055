/*
 * Provides a refreshable, paged list screen built on a client list presenter. init finds the
 * SwipeRefreshLayout and ListView, attaches the adapter created once from generateAdapter, and
 * issues refresh(true). Loaded pages reach executeOnLoadData, which clears the adapter for page 1,
 * sets a footer state based on PagerUtils.isLastPage, and then adds the items. executeOnLoadError
 * turns failures into an error view, a toast, or footer state 5. The scroll listener decides on
 * loadMore from that footer state, so paging continues only while the load callbacks leave the
 * footer in a state it accepts.
 */
package com.m1248.android.vendor.base;

import android.os.Bundle;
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
 * Registered as the refresh and long-click listener and as the ClientListView the presenter calls,
 * so results and errors come back to the methods below.
 */
public abstract class BaseListClientActivityV2<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>, P extends ClientListPresenter<RESULT, RESP, V>> extends MBaseActivity<V, P> implements
        SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemLongClickListener, ClientListView<RESULT, RESP>, Refreshable {
    protected static final String TAG = "BaseListFragment";

    protected abstract com.midatia.common.base.BaseListAdapter generateAdapter();

    SwipeRefreshLayout mRefreshView;
    ListView mListView;
    /**
     * Created lazily by getAdapter and dereferenced without checks by the load callbacks, which
     * therefore depend on init having run first.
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
        // mAdapter is first created by this getAdapter call, before any data can arrive.
        mListView.setAdapter(getAdapter());
        mListView.setOnItemLongClickListener(this);
        mRefreshView.setOnRefreshListener(this);
        if (!needDivider()) {
            mListView.setDividerHeight(0);
        }
        refresh(true);
    }


    /**
     * True makes each loaded page go in at position 0 via insertAll, not onto the end.
     */
    protected boolean appendDataToFront() {
        return false;
    }

    @SuppressWarnings("unused")
    protected boolean needDivider() {
        return true;
    }

    /**
     * With false, each successful load ends in footer state 4, so the scroll listener never
     * requests another page.
     */
    protected boolean needLoadMore() {
        return true;
    }

    protected ListView getListView() {
        return mListView;
    }

    protected com.midatia.common.base.BaseListAdapter getAdapter() {

        // generateAdapter runs only when nothing is cached yet, and a null return is rejected at
        // once with a NullPointerException.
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
        // Turns off the refresh indicator after the inherited finish handling.
        mRefreshView.setRefreshing(false);
    }

    private long lastClickTime;
    private static final long MIN_CLICK = 1000;

    void clickInnerItem(AdapterView<?> parent, View view, int position, long id) {

        // Lets a tap through only if more than MIN_CLICK ms have elapsed since the last tap let
        // through. After a tap at t, a tap at t+999 or t+1000 is ignored, and one at t+1500
        // reaches onItemClick.
        if (System.currentTimeMillis() - lastClickTime > MIN_CLICK) {
            lastClickTime = System.currentTimeMillis();
            onItemClick(parent, view, position, id);
        }

    }

    /**
     * Receives debounced taps only; the default does nothing.
     */
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
        // Used with PagerUtils.isLastPage on every result to decide whether more pages are
        // offered.
        return 15;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void executeOnLoadData(int page, IPagerResult t, boolean isFromCache) {
        // Page 1 or lower resets the list, so a refresh shows only the fresh page.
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
            // Beyond page 1, a last page gives state 2 when paging is enabled. A non-last page
            // gives state 1, which arms the scroll listener, and needLoadMore false gives 4 either
            // way.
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
        // A result read from cache is forced to footer state 4 whatever was chosen above.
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
        // Failures while reading the cache are ignored.
        if (!isFromCache) {
            String errorMsg = tipInfo;
            // If connected, a non-empty tipInfo is shown as is, and an empty one becomes the
            // server-error text. If not connected, the no-internet text is used whatever tipInfo
            // holds.
            if (InputUtils.isNetworkConnected()) {
                if(TextUtils.isEmpty(errorMsg)){
                    errorMsg = getResources().getString(R.string.tip_server_error);
                }
            } else {
                errorMsg = getResources().getString(R.string.tip_no_internet);
            }

            // For page 1 the full error view is used only when there are no rows; existing rows
            // stay and a toast is shown instead. A later page failing sets state 5, which the
            // scroll listener treats as loadable, so scrolling near the end retries.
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
        // 1000 * 60 * 60 * 10 is 36,000,000, within int range, so it is computed without overflow
        // and then widened to long.
        return 1000 * 60 * 60 * 10;
    }


    /**
     * Nothing happens on scroll-state changes. onScroll also requires at least one data row, so an
     * empty list never triggers loadMore.
     */
    private AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Fires loadMore only at mState 0 with footer 1 or 5, once the last visible
            // row is within 5 rows of the end; for example, from index 10 of 15.
            if ((mState == 0) && (mAdapter != null) && ((mAdapter.getFooterState() == 1) || (mAdapter.getFooterState() == 5))) {
                if ((mAdapter.getDataCount() > 0) && (mListView.getLastVisiblePosition() >= (mListView.getCount() - 5))) {
                    loadMore();
                }
            }
        }
    };
}
