/*
 * Base fragment for a paged list. initViews wires a staggered-grid RecyclerView, pull-to-refresh
 * and an end-of-list scroll listener, then refreshes. Page requests go to the presenter through
 * requestData. Results come back in executeOnLoadData, which clears the list on page 1, sets the
 * adapter's footer state and appends items, or in executeOnLoadError. The footer state (1 more to
 * load, 2 no more, 4 hidden, 5 failed) and mState together decide when scrolling may call
 * loadMore.
 */
package com.m1248.android.vendor.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.m1248.android.base.R;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.kit.util.InputUtils;
import com.midatia.common.recycler.scroll.EndlessRecyclerOnScrollListener;

/**
 * Fragment twin of {@link BaseRecyclerClientActivity}: a paged list in a staggered-grid
 * RecyclerView with pull-to-refresh and end-of-list loading.
 */
public abstract class BaseRecyclerClientFragment<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>, P extends ClientListPresenter<RESULT, RESP, V>>
        extends MBaseFragment<V, P>
        implements SwipeRefreshLayout.OnRefreshListener, ClientListView<RESULT, RESP>, Refreshable, RecyclerBaseAdapter.OnItemClickListener {

    /**
     * Two columns unless a subclass overrides getSpanCount.
     */
    public static final int DEFAULT_SPAN_COUNT = 2;

    /**
     * Created lazily by getAdapter. executeOnLoadData and executeOnLoadError use the field
     * directly, so it must be set through getAdapter or resetAdapter before any load finishes.
     */
    private RecyclerBaseAdapter mAdapter;

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mRefreshView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_refresh_recycler_view;
    }

    @Override
    protected void onReCreateView(View view) {
        // A view rebuilt after an error or during a refresh reloads the current page.
        if ((mLceView != null && mLceView.isShowingError()) || mState == MBaseActivity.STATE_REFRESH) {
            requestData(mCurrentPage, false, true);
        } else if (mAdapter != null && mAdapter.getState() == 1 || mState == MBaseActivity.STATE_LOADMORE) {
            requestData(mCurrentPage, false, false);
        }
        super.onReCreateView(view);
    }

    @Override
    protected void initViews(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRefreshView = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);

        mRecyclerView.setHasFixedSize(true);
        final RecyclerBaseAdapter adapter = getAdapter();
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(
                new StaggeredGridLayoutManager(getSpanCount(), StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addOnScrollListener(mOnScrollListener);

        mRefreshView.setColorSchemeResources(R.color.main_red, R.color.main_blue);
        mRefreshView.setOnRefreshListener(this);

        // Runs after the views and adapter are set but before the first refresh, so subclasses can
        // adjust them before any request goes out.
        onInitAfter();

        if (refreshWhenInit()) {
            // The first load passes true, while pull-to-refresh and refresh() pass false.
            refresh(true);
        }
    }

    protected void onInitAfter() {
    }

    protected boolean refreshWhenInit() {
        return true;
    }

    protected int getSpanCount() {
        return DEFAULT_SPAN_COUNT;
    }

    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    protected RecyclerBaseAdapter getAdapter() {
        // generateAdapter is called only once; a null return throws here, before any load can
        // reach the adapter.
        if (mAdapter == null) {
            mAdapter = generateAdapter();
            if (mAdapter == null) {
                throw new NullPointerException("you must return a adapter object in generateAdapter() method.");
            }
        }
        return mAdapter;
    }

    /**
     * Replaces the list adapter (for example when the shop template changes).
     */
    protected void resetAdapter(RecyclerBaseAdapter adapter) {
        // The new adapter keeps its own data and state; nothing here copies rows or footer state
        // from the old one.
        mAdapter = adapter;
        mAdapter.setOnItemClickListener(this);
        // Before initViews the view is null, so the adapter is only stored; initViews later sets
        // it on the view through getAdapter.
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(adapter);
        }
    }

    protected void resetSpanCount(int spanCount) {
        // Takes effect only once the view exists; before that, initViews uses getSpanCount
        // instead.
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(
                    new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        }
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
    protected void requestData(int pageNumber, boolean showLoading, boolean skipCache) {
        // The page number and both flags are passed straight through to the presenter.
        presenter.loadData(showLoading, skipCache, pageNumber);
    }

    @Override
    public RESP parseCacheData(String cacheEntity) {
        // Returns null, so this class turns no cached text into a response.
        return null;
    }

    @Override
    public void onRefresh() {
        refresh(false);
    }

    @Override
    public void executeOnLoadFinish() {
        super.executeOnLoadFinish();
        // Stops the refresh spinner once a load finishes; the null check covers a load that ends
        // before initViews has run.
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
    }

    @Override
    public IPagerResult getGenerateUIData(RESP resp) {
        return null;
    }

    @Override
    public int getPageSize() {
        // Fifteen items per page; PagerUtils.isLastPage compares each result against this value.
        return 15;
    }

    /**
     * Whether the "no more" footer (state 2) is shown once the last page is reached; otherwise the
     * footer is hidden (state 4).
     */
    protected boolean needShowNoMore(int page) {
        // By default page 1 never shows "no more", so a list that fits on one page ends with a
        // hidden footer.
        return page > 1;
    }

    @Override
    public void executeOnLoadData(int pageNumber, IPagerResult data, boolean isCacheData) {
        // Page 1 or lower is a fresh load, so old rows are dropped before the new ones are added.
        if (pageNumber <= 1) {
            mAdapter.clear();
        }
        // A last page, disabled load-more or cached data all stop paging. Example: page 1 as the
        // last page gives state 4, because needShowNoMore(1) is false; page 3 as the last page
        // gives state 2; a cached page that is not the last gives 4, so scrolling does not page
        // through cache.
        if (PagerUtils.isLastPage(data, getPageSize()) || !needLoadMore() || isCacheData) {
            mAdapter.setState(PagerUtils.isLastPage(data, getPageSize()) && needLoadMore()
                    && needShowNoMore(pageNumber) ? 2 : 4);
        } else {
            // State 1 lets onLoadNextPage fetch the next page.
            mAdapter.setState(1);
        }
        mAdapter.addData(data.getLoadItems());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void executeOnLoadError(String errorMsg, int errorStatusCode, int pageNumber, boolean isCacheData) {
        // A failed cache load changes no state and shows nothing.
        if (isCacheData) {
            return;
        }
        String errorText;
        // Message priority: no network first, then a generic server error for an empty message,
        // then the server's own text.
        if (!InputUtils.isNetworkConnected()) {
            errorText = getResources().getString(R.string.tip_no_internet);
        } else if (TextUtils.isEmpty(errorMsg)) {
            errorText = getResources().getString(R.string.tip_server_error);
        } else {
            errorText = errorMsg;
        }
        // A first-page failure shows the error view only when there is no data; later pages let
        // scrolling retry (state 5).
        if (pageNumber <= 1) {
            mAdapter.setState(4);
            if (mAdapter.getDataSize() <= 0) {
                showError(errorText, errorStatusCode);
            } else {
                Application.showToastShort(errorText);
            }
        } else {
            mAdapter.setState(5);
        }
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Loads only when idle (STATE_NONE), when the footer allows more (1) or a retry after
            // an error (5), and when at least one row exists, so an empty list never pages by
            // scrolling.
            if (mState == MBaseActivity.STATE_NONE && mAdapter != null
                    && (mAdapter.getState() == 1 || mAdapter.getState() == 5)
                    && mAdapter.getDataSize() > 0) {
                loadMore();
            }
        }
    };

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
     * Empty by default; subclasses override this to react to item taps.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * Called once by getAdapter and must not return null.
     */
    protected abstract RecyclerBaseAdapter generateAdapter();

    protected boolean needDivider() {
        return true;
    }

    protected boolean needLoadMore() {
        // Returning false puts the footer in state 4 after each successful load, so scrolling does
        // not page.
        return true;
    }
}
