/*
 * Base activity that shows a paged list in a RecyclerView with a vertical staggered grid inside a
 * SwipeRefreshLayout. init finds the views, attaches a lazily created adapter and the scroll and
 * refresh listeners, calls the onInitAfter hook and starts the first refresh. Pages are requested
 * from the presenter P and answered through executeOnLoadData, executeOnLoadError and
 * executeOnLoadFinish, which fill the adapter and set its state. That state, with the inherited
 * mState, decides whether the endless-scroll listener loads the next page. Subclasses supply the
 * adapter and may change the span count, paging and item-click handling.
 */
package com.m1248.android.vendor.base;

import android.os.Bundle;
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

public abstract class BaseRecyclerClientActivity<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>, P extends ClientListPresenter<RESULT, RESP, V>>
        extends MBaseActivity<V, P>
        implements SwipeRefreshLayout.OnRefreshListener, ClientListView<RESULT, RESP>, Refreshable, RecyclerBaseAdapter.OnItemClickListener {

    protected final static String TAG = "BaseListFragment";

    /**
     * Number of grid columns used unless getSpanCount is overridden.
     */
    public static final int DEFAULT_SPAN_COUNT = 2;

    /**
     * Created by getAdapter during init. The load callbacks use this field directly.
     */
    private RecyclerBaseAdapter mAdapter;

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mRefreshView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_refresh_recycler_view;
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
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        mRefreshView = (SwipeRefreshLayout) findViewById(R.id.refresh_view);

        // 提升Recycler View的性能
        mRecyclerView.setHasFixedSize(true);
        final RecyclerBaseAdapter adapter = getAdapter();
        // The activity itself receives item taps through onItemClick.
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // getSpanCount is read only once here, so a later change to its result does not reach this
        // layout manager.
        mRecyclerView.setLayoutManager(
                new StaggeredGridLayoutManager(getSpanCount(), StaggeredGridLayoutManager.VERTICAL));

        mRecyclerView.addOnScrollListener(mOnScrollListener);

        mRefreshView.setColorSchemeResources(R.color.main_red, R.color.main_blue);

        mRefreshView.setOnRefreshListener(this);

        // Runs after the views and listeners are set and before the first refresh, so a subclass
        // can adjust them first.
        onInitAfter();

        refresh(true);
    }

    protected void onInitAfter(){}

    protected int getSpanCount(){
        return DEFAULT_SPAN_COUNT;
    }

    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Builds the adapter once and throws at once if generateAdapter returns null.
     */
    protected RecyclerBaseAdapter getAdapter() {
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
    protected void requestData(int pageNumber, boolean showLoading, boolean useCache) {
        // Results return through executeOnLoadData or executeOnLoadError.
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

    @Override
    public IPagerResult getGenerateUIData(RESP resp) {
        return null;
    }

    @Override
    public int getPageSize() {
        return 15;
    }

    @Override
    public void executeOnLoadData(int pageNumber, IPagerResult data, boolean isRefresh) {
        // Page 1 or lower clears old data. The state becomes 4 on a last page, else 1 if
        // needLoadMore. Later pages get 2 when last and 1 otherwise, again 4 when needLoadMore is
        // false. For example, page 2 not judged last by PagerUtils gives 1.
        if (pageNumber <= 1) {
            mAdapter.clear();

            if (PagerUtils.isLastPage(data, getPageSize())) {
                mAdapter.setState(4);
            } else {
                if (needLoadMore()) {
                    mAdapter.setState(1);
                } else {
                    mAdapter.setState(4);
                }
            }
        } else {
            if (PagerUtils.isLastPage(data, getPageSize())) {
                if (pageNumber <= 1) {
                    mAdapter.setState(4);
                } else {
                    if (needLoadMore()) {
                        mAdapter.setState(2);
                    } else {
                        mAdapter.setState(4);
                    }
                }
            } else {
                if (needLoadMore()) {
                    mAdapter.setState(1);
                } else {
                    mAdapter.setState(4);
                }
            }
        }

        // A refresh result always ends in state 4, so onLoadNextPage will not load more for it.
        if (isRefresh) {
            mAdapter.setState(4);
        }

        // appendDataToFront is protected here, so a subclass can return true to put new items at
        // index 0.
        if (appendDataToFront()) {
            mAdapter.addData(0, data.getLoadItems());
        } else {
            mAdapter.addData(data.getLoadItems());
        }

        mAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
    }

    @Override
    public void executeOnLoadError(String errorMsg, int errorStatusCode, int pageNumber, boolean useCache) {
        // With useCache true, nothing is shown.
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

            // On the first page, state 4 is set, and the full error view is shown when the adapter
            // is empty, or a toast that keeps the current items otherwise. On a later page, state
            // 5 is set, which onLoadNextPage accepts for a retry.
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
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            // After the library callback, the next page is loaded only while mState is 0, the
            // adapter state is 1 or 5 and there is at least one item.
            super.onLoadNextPage(view);
            if (mState == 0 && mAdapter != null
                    && (mAdapter.getState() == 1 || mAdapter.getState() == 5)
                    && mAdapter.getDataSize() > 0){
                loadMore();
            }
        }
    };

    protected boolean appendDataToFront() {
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
     * Taps are ignored by default. Unlike the fragments, there is no time-based click filter here.
     */
    @Override
    public void onItemClick(View view, int position) {}

    protected abstract RecyclerBaseAdapter generateAdapter();

    protected boolean needDivider() {
        return true;
    }

    /**
     * Returning false keeps the state at 4 after each load, which turns off endless paging.
     */
    protected boolean needLoadMore() {
        return true;
    }
}
