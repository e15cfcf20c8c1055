/*
 * Shows a paged list of the current user's WholesaleRecord entries, fetched from
 * getWholesaleInfoRecordList and cached per user. The base list fragment drives paging, caching
 * and the empty state through the overridden hooks. getCacheKey and parseCacheData restore a
 * cached response, generateAdapter supplies the row adapter and getRequestObservable builds each
 * page request. Tapping a row opens that record's order detail.
 */
package com.m1248.android.vendor.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.WholesaleInfoOrderAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.SimpleBaseListClientFragment;
import com.m1248.android.vendor.model.wholesale.WholesaleRecord;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

/**
 * Use the {@link MyWholesaleInfoOrderListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyWholesaleInfoOrderListFragment extends SimpleBaseListClientFragment<GetBaseListPageResultV2<WholesaleRecord>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleRecord>>> {
    /**
     * Request code passed when a row opens an order detail.
     */
    private static final int REQUSET_GO_DETAIL = 0x01;
    public MyWholesaleInfoOrderListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment MyWholesaleInfoOrderListFragment.
     */
    public static MyWholesaleInfoOrderListFragment newInstance() {
        MyWholesaleInfoOrderListFragment fragment = new MyWholesaleInfoOrderListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    protected boolean needDivider() {
        return false;
    }

    @Override
    public String getListEmpty() {
        return getString(R.string.tip_empty_wholesale_order_list);
    }

    @Override
    public String getCacheKey() {
        // Prefixing the UID keeps each account's cached list apart, so switching users does not
        // show another user's rows.
        return Application.getUID()+ "_wholesale_info_order_list_hp";
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleRecord>> parseCacheData(String dataString) {
        // Gson is given the concrete WholesaleRecordResponse class because a generic type's
        // arguments are erased at runtime; a subclass records them in its generic superclass,
        // where Gson can read them.
        return new Gson().fromJson(dataString, WholesaleRecordResponse.class);
    }

    /**
     * Exists only to carry the full generic type for Gson; it adds no members.
     */
    static class WholesaleRecordResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleRecord>>{

    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new WholesaleInfoOrderAdapter();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleRecord>>> getRequestObservable(ApiService apiService, int pageNumber, int pageSize) {
        // Each page request carries the page number and size plus the access token and UID read at
        // call time.
        return ((ApiServiceClient)createApiService(ApiServiceClient.class)).getWholesaleInfoRecordList(
                pageNumber, pageSize,
                Application.getAccessToken(), Application.getUID());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The adapter item at the tapped position is cast to WholesaleRecord. A null item opens
        // nothing; otherwise the detail screen is opened from this fragment by order number with
        // REQUSET_GO_DETAIL.
        WholesaleRecord record = (WholesaleRecord) getAdapter().getItem(position);
        if(record != null){
            AppNavigator.goOrderDetailFromFragment(this, record.getOrderNumber(), REQUSET_GO_DETAIL);
        }
    }
}
