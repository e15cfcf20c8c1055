/*
 * Base fragment that shows a paged list in a ListView inside a SwipeRefreshLayout, with the two
 * views and the item-click handler bound by ButterKnife annotations. Pages are requested from the
 * presenter P through requestData and come back through executeOnLoadData, executeOnLoadError and
 * executeOnLoadFinish. These fill a lazily created adapter and set its footer state. That footer
 * state, with the inherited mState, decides whether scrolling near the end loads the next page and
 * what onReCreateView reloads. Subclasses must supply the adapter through generateAdapter and can
 * override the hooks for dividers, paging, clicks and the first refresh.
 */
package com.m1248.android.vendor.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultResponse;
import com.m1248.android.vendor.base.mvp.PagedListView;
import com.m1248.android.vendor.base.mvp.PagerListPresenter;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.InputUtils;

public abstract class BaseListFragment<RESULT extends IPagerResult, RESP extends GetBaseListResultResponse<RESULT>, V extends PagedListView<RESULT, RESP>, P extends PagerListPresenter<RESULT, RESP, V>>
        extends MBaseFragment<V, P>
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemLongClickListener, PagedListView<RESULT, RESP>, Refreshable {

    protected final static String TAG = "BaseListFragment";

    private static final long MIN_CLICK = 1000;

    /**
     * Time of the last accepted click. Starting at 0 lets the first click pass.
     */
    private long lastClickTime;

    /**
     * Created by getAdapter. The load callbacks read this field directly, so getAdapter must run
     * first, which initViews ensures.
     */
    private BaseListAdapter mAdapter;
    /**
     * Set by BaseListFragment_ViewBinding from R.id.refresh_view and set back to null on unbind.
     */
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.list_view)
    ListView mListView;
    /**
     * Number of items in the most recently loaded page, updated at the end of each
     * executeOnLoadData.
     */
    private int mCurrentPageSize;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_refresh_list_view;
    }

    @Override
    protected void onReCreateView(View view) {
        // An error screen or mState 1 reloads the current page with cache allowed. Failing that,
        // footer 1 or mState 2 reloads it without cache. Other states reload nothing.
        if ((mLceView != null && mLceView.isShowingError()) || mState == 1) {
            requestData(mCurrentPage, false, true);
        } else if (mAdapter.getFooterState() == 1 || mState == 2) {
            requestData(mCurrentPage, false, false);
        }

        super.onReCreateView(view);
    }

    @Override
    protected void initViews(View view) {
        // No view lookups here: mRefreshView and mListView must already have been injected by the
        // binding class.
        mListView.setOnScrollListener(mScrollListener);
        mListView.setAdapter(getAdapter());
        mListView.setOnItemLongClickListener(this);

        mRefreshView.setColorSchemeResources(R.color.main_red, R.color.main_blue);

        mRefreshView.setOnRefreshListener(this);

        if (!needDivider()) {
            mListView.setDividerHeight(0);
        }

        // The first load passes true; pull-to-refresh and refresh() pass false.
        if (refreshWhenInitViews()) {
            refresh(true);
        }
    }

    protected boolean refreshWhenInitViews() {
        return true;
    }

    protected ListView getListView() {
        return mListView;
    }

    /**
     * Builds the adapter on the first call only and fails fast if generateAdapter returns null.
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
        // Only the presenter is called here. Results return through executeOnLoadData or
        // executeOnLoadError.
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
        mRefreshView.setRefreshing(false);
    }

    /**
     * Wired to list item clicks by the binding class. Clicks within MIN_CLICK of the last accepted
     * one are dropped: with a click accepted at t=2000, one at 3000 is ignored and one at 3001
     * reaches onItemClick.
     */
    @OnItemClick(R.id.list_view)
    void clickInnerItem(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (System.currentTimeMillis() - lastClickTime > MIN_CLICK) {
            lastClickTime = System.currentTimeMillis();
            onItemClick(parent, view, position, id);
        }
    }

    /**
     * Public no-op for subclasses to override. It is reached only through the time check in
     * clickInnerItem.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public IPagerResult getGenerateUIData(RESP resp) {
        return null;
    }

    @Override
    public int getPageSize() {
        return 15;
    }

    /**
     * Page 1 or lower clears the adapter and sets footer 4 for a last page, else 1 if
     * needLoadMore. Later pages get 2 when last and 1 otherwise. Footer 4 is used whenever
     * needLoadMore is false.
     */
    @Override
    public void executeOnLoadData(int pageNumber, IPagerResult data, boolean isRefresh) {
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

        // A refresh always ends with footer 4, which blocks scroll paging for that result.
        if (isRefresh) {
            mAdapter.setFooterState(4);
        }

        if (appendDataToFront()) {
            mAdapter.insertAll(0, data.getLoadItems());
        } else {
            mAdapter.addAll(data.getLoadItems());
        }

        // Taken from the loaded items after they are added; an empty page gives 0.
        mCurrentPageSize = data.getLoadItems().size();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void executeOnLoadError(String errorMsg, int errorStatusCode, int pageNumber, boolean useCache) {
        // Errors with useCache true leave the UI unchanged.
        if (!useCache) {
            String errorText = "";
            if (InputUtils.isNetworkConnected()) {
                if (TextUtils.isEmpty(errorMsg)) {
                    errorText = getResources().getString(R.string.tip_server_error);
                } else {
                    errorText = errorMsg;
                }
            } else {
                errorText = getResources().getString(R.string.tip_no_internet);
            }

            // On the first page, footer 4 is set, then the full error view is shown if the list is
            // empty, or a toast if old rows remain. On a later page, footer 5 is set, which the
            // scroll listener treats as a point to retry.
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
            // Triggers loadMore when the last visible row is within five rows of the end, and
            // only while idle with footer 1 or 5 and non-empty data.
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

    protected abstract BaseListAdapter generateAdapter();

    protected boolean needDivider() {
        return true;
    }

    /**
     * False makes every load set footer 4, so the scroll listener never calls loadMore.
     */
    protected boolean needLoadMore() {
        return true;
    }
}
