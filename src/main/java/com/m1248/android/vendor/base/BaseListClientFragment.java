/*
 * Base fragment that shows a paged list in a ListView inside a SwipeRefreshLayout, loading pages
 * through the presenter P and putting each result into a lazily created adapter. initViews finds
 * the views, wires the scroll, click and refresh listeners and normally starts a first refresh.
 * requestData passes the page number and the loading and cache flags to the presenter, which
 * answers through executeOnLoadData, executeOnLoadError and executeOnLoadFinish. The adapter
 * footer state set after each load or error, together with the inherited mState, decides whether
 * scrolling near the end asks for the next page and what onReCreateView reloads. Subclasses must
 * supply the adapter and may override the hooks for headers, dividers, paging and clicks.
 */
package com.m1248.android.vendor.base;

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
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.InputUtils;

public abstract class BaseListClientFragment<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>, P extends ClientListPresenter<RESULT, RESP, V>>
        extends MBaseFragment<V, P>
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemLongClickListener, ClientListView<RESULT, RESP>, Refreshable {

    protected final static String TAG = "BaseListFragment";

    /**
     * Minimum gap in milliseconds between two accepted item clicks, checked in clickInnerItem.
     */
    private static final long MIN_CLICK = 1000;

    /**
     * Time of the last accepted click. It starts at 0, so the first click passes.
     */
    private long lastClickTime;

    /**
     * Created on the first getAdapter call. The load callbacks read this field directly, so
     * initViews must have run before any result arrives.
     */
    private BaseListAdapter mAdapter;

    SwipeRefreshLayout mRefreshView;
    ListView mListView;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_refresh_list_view;
    }

    @Override
    protected void onReCreateView(View view) {
        // When the view is rebuilt, an error screen or mState 1 reloads the current page with
        // cache allowed. Otherwise, footer state 1 or mState 2 reloads it without cache. Any other
        // state keeps what is already loaded.
        if ((mLceView != null && mLceView.isShowingError()) || mState == 1) {
            requestData(mCurrentPage, false, true);
        } else if (mAdapter.getFooterState() == 1 || mState == 2) {
            requestData(mCurrentPage, false, false);
        }

        super.onReCreateView(view);
    }

    @Override
    protected void initViews(View view) {
        mRefreshView = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        mListView = (ListView) view.findViewById(R.id.list_view);

        // Called before setAdapter so a subclass can add header views while the list has no
        // adapter yet.
        onBeforeSetHeaders(mListView);
        mListView.setOnScrollListener(mScrollListener);
        mListView.setAdapter(getAdapter());
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickInnerItem(parent, view, position, id);
            }

        });
        mListView.setOnItemLongClickListener(this);

        mRefreshView.setColorSchemeResources(R.color.main_red, R.color.main_blue);

        mRefreshView.setOnRefreshListener(this);

        if (!needDivider()) {
            mListView.setDividerHeight(0);
        }

        // The first load passes true, while pull-to-refresh and refresh() pass false.
        if (refreshWhenInitViews()) {
            refresh(true);
        }
    }


    @Override
    public String getRequestKey() {
        return null;
    }

    protected void onBeforeSetHeaders(ListView view) {

    }

    protected boolean refreshWhenInitViews() {
        return true;
    }

    protected ListView getListView() {
        return mListView;
    }

    /**
     * Builds the adapter once and throws at once on a null from generateAdapter, instead of
     * failing later in the load callbacks.
     */
    protected BaseListAdapter getAdapter() {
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
    protected void requestData(int pageNumber, boolean showLoading, boolean useCache) {
        // The inherited requestData runs before the presenter starts the load. Results come back
        // through executeOnLoadData or executeOnLoadError.
        super.requestData(pageNumber, showLoading, useCache);
        presenter.loadData(showLoading, useCache, pageNumber);
    }

    @Override
    public RESP parseCacheData(String cacheEntity) {
        return null;
    }

    @Override
    public void onRefresh() {
        refresh(false);
    }

    @Override
    public void executeOnLoadFinish() {
        super.executeOnLoadFinish();
        // Stops the pull-to-refresh spinner once the presenter reports that the load finished.
        mRefreshView.setRefreshing(false);
    }

    public void showRefreshing() {
        mRefreshView.setRefreshing(true);
    }


    /**
     * Drops clicks that come within MIN_CLICK of the last accepted one, because the test is
     * strictly greater. After a click accepted at t=5000, clicks at 5800 or 6000 are ignored and
     * one at 6001 reaches onItemClick.
     */
    void clickInnerItem(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (System.currentTimeMillis() - lastClickTime > MIN_CLICK) {
            lastClickTime = System.currentTimeMillis();
            onItemClick(parent, view, position, id);
        }
    }

    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns false so a long press is not consumed and nothing is handled by default.
        return false;
    }

    @Override
    public IPagerResult getGenerateUIData(RESP resp) {
        return null;
    }

    @Override
    public int getPageSize() {
        // Passed to PagerUtils.isLastPage to judge whether more pages remain.
        return 15;
    }

    @Override
    public void executeOnLoadData(int pageNumber, IPagerResult data, boolean isRefresh) {
        // Page 1 or lower replaces the list, so old rows are cleared before the footer is chosen.
        // A last page sets footer 4; otherwise it is 1 when needLoadMore allows paging, else 4.
        if (pageNumber <= 1) {
            mAdapter.clear();

            if (PagerUtils.isLastPage(data, getPageSize())) {
                mAdapter.setFooterState(4);
            } else {
                if (needLoadMore()) {
                    mAdapter.setFooterState(1);
                } else {
                    mAdapter.setFooterState(4);
                }
            }
        } else {
            // For later pages, a last page sets footer 2 and a non-last page sets 1, each only if
            // needLoadMore is true, else 4. For example, page 3 judged last by PagerUtils gives 2.
            if (PagerUtils.isLastPage(data, getPageSize())) {
                if (pageNumber <= 1) {
                    mAdapter.setFooterState(4);
                } else {
                    if (needLoadMore()) {
                        mAdapter.setFooterState(2);
                    } else {
                        mAdapter.setFooterState(4);
                    }
                }
            } else {
                if (needLoadMore()) {
                    mAdapter.setFooterState(1);
                } else {
                    mAdapter.setFooterState(4);
                }
            }
        }

        // A refresh result forces footer 4 whatever was chosen above, so the scroll listener will
        // not load more for it.
        if (isRefresh) {
            mAdapter.setFooterState(4);
        }

        // appendDataToFront is private and returns false here, so new items always go to the end.
        if (appendDataToFront()) {
            mAdapter.insertAll(0, data.getLoadItems());
        } else {
            mAdapter.addAll(data.getLoadItems());
        }

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void executeOnLoadError(String errorMsg, int errorStatusCode, int pageNumber, boolean useCache) {
        // When useCache is true the error is ignored. Only loads without cache change the footer
        // or show a message.
        if (!useCache) {
            String errorText = "";
            // With a connection, an empty server message falls back to the generic server error
            // text. Without one, the no-internet text is used whatever errorMsg holds.
            if (InputUtils.isNetworkConnected()) {
                if (TextUtils.isEmpty(errorMsg)) {
                    errorText = getResources().getString(R.string.tip_server_error);
                } else {
                    errorText = errorMsg;
                }
            } else {
                errorText = getResources().getString(R.string.tip_no_internet);
            }

            // A first-page failure sets footer 4 and shows the full error view only when the
            // adapter has no rows; with rows already shown it only toasts, so they stay visible. A
            // later page sets footer 5, which the scroll listener accepts for another loadMore.
            if (pageNumber <= 1) {
                mAdapter.setFooterState(4);
                if (mAdapter.getDataCount() <= 0) {
                    showError(errorText, errorStatusCode);
                } else {
                    Application.showToastShort(errorText);
                }
            } else {
                mAdapter.setFooterState(5);
            }
        }
    }

    protected AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Loads the next page when idle (mState 0), the footer is 1 or 5, the list has data,
            // and the last visible row is at or past five rows before the end. With 30 rows, that
            // is position 25 or later.
            if (mState == 0 && mAdapter != null
                    && (mAdapter.getFooterState() == 1 || mAdapter.getFooterState() == 5)
                    && mAdapter.getDataCount() > 0 &&
                    mListView.getLastVisiblePosition() >= mListView.getCount() - 5) {
                loadMore();
            }
        }
    };

    private boolean appendDataToFront() {
        return false;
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
        return 36000000L;
    }

    /**
     * Must return a non-null adapter. getAdapter calls it at most once.
     */
    protected abstract BaseListAdapter generateAdapter();

    protected boolean needDivider() {
        return true;
    }

    /**
     * Returning false makes every load set footer 4, which turns off scroll-triggered paging.
     */
    protected boolean needLoadMore() {
        return true;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }
}
