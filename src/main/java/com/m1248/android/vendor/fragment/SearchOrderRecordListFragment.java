/*
 * Searches order records by order number, paging through the client API. Nothing loads when the
 * views are set up. A caller supplies the number through tryRefresh, which starts a refresh only
 * when the base list state mState is 0, and otherwise shows a wait toast.
 */
package com.m1248.android.vendor.fragment;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.OrderRecordListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.SearchOrderRecordResult;
import com.m1248.android.vendor.base.SimpleBaseListClientFragment;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class SearchOrderRecordListFragment
        extends SimpleBaseListClientFragment<SearchOrderRecordResult, GetBaseListResultClientResponse<SearchOrderRecordResult>>
{
    /**
     * Order number sent with every page request; it stays null until tryRefresh is first called.
     */
    private String orderNo;

    public static SearchOrderRecordListFragment newInstance()
    {
        return new SearchOrderRecordListFragment();
    }

    @Override
    protected boolean needDivider()
    {
        return false;
    }

    @Override
    protected boolean refreshWhenInitViews()
    {
        // Keeps the list from requesting anything before an order number has been given.
        return false;
    }

    @Override
    protected BaseListAdapter generateAdapter()
    {
        return new OrderRecordListAdapter();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<SearchOrderRecordResult>> getRequestObservable(ApiService pApiService, int pPageNumber, int pPageSize)
    {
        // Page number and size vary per page, while the order number is whatever tryRefresh stored
        // last.
        return this.<ApiServiceClient>createApiService(ApiServiceClient.class)
                .searchOrderRecord(pPageNumber, pPageSize, orderNo,
                        Application.getAccessToken(), Application.getUID());
    }

    @Override
    public String getListEmpty()
    {
        return this.getString(R.string.tip_empty_search_order);
    }

    public void tryRefresh(String orderNo)
    {
        // The number is stored before the state check, so even a refused call changes what the
        // next page request searches for.
        this.orderNo = orderNo;
        // Only state 0 starts a refresh. The argument is true only when no rows are shown yet.
        if (mState == 0) {
            refresh(getAdapter().getDataCount() <= 0);
        } else {
            Application.showToastShort("正在处理请求，请稍后.");
        }
    }
}
