/*
 * Shows a paged list of order records for one uid, filtered by a payment state. The base list
 * fragment caches responses under getCacheKey, reads them back with parseCacheData and loads pages
 * through getRequestObservable. newInstance stores state and uid as arguments, and onCreate reads
 * them back.
 */
package com.m1248.android.vendor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.OrderRecordListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetOrderRecordListResult;
import com.m1248.android.vendor.base.SimpleBaseListClientFragment;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class OrderRecordListFragment extends SimpleBaseListClientFragment<GetOrderRecordListResult,GetBaseListResultClientResponse<GetOrderRecordListResult>>{
    private static final String KEY_STATE="key_state";
    private static final String KEY_UID="key_uid";

    /**
     * The public state values that callers pass to newInstance: 10 for unpaid and 20 for paid.
     */
    public static final int STATE_UNPAY=10;
    public static final int STATE_PAIED=20;
    /**
     * STATE_PAIED stays the state only when no arguments were set; with arguments but no state
     * key, getInt gives 0.
     */
    private int state=STATE_PAIED;
    private long uid;

    /**
     * A concrete response type, so Gson knows the generic result type when it reads cached JSON.
     */
    static class OrderRecordListResponse extends GetBaseListResultClientResponse<GetOrderRecordListResult>{

    }

    public static Fragment newInstance(int state,long uid){
        Fragment f=new OrderRecordListFragment();
        Bundle args=new Bundle();
        args.putInt(KEY_STATE,state);
        args.putLong(KEY_UID, uid);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args=getArguments();
        if(args!=null){
            state =args.getInt(KEY_STATE);
            uid=args.getLong(KEY_UID);
        }
    }

    @Override
    public String getCacheKey() {
        // The cache key depends on the current user, the state and the uid, so each list keeps
        // its own cache entry.
        return Application.getUID()+"_order_record_v2_"+state+"_"+uid;
    }

    @Override
    public GetBaseListResultClientResponse<GetOrderRecordListResult> parseCacheData(String cacheData) {
        return new Gson().fromJson(cacheData,OrderRecordListResponse.class);
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new OrderRecordListAdapter();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetOrderRecordListResult>> getRequestObservable(ApiService apiService, int pageNumber, int pageSize) {
        ApiServiceClient apiServiceClient=createApiService(ApiServiceClient.class);
        // The state and uid filter the request, and the access token and current user id are sent
        // with every page.
        return apiServiceClient.getOrderListV2(pageNumber, pageSize, state, uid,
                Application.getAccessToken(), Application.getUID());
    }

    @Override
    public String getListEmpty() {
        return getString(R.string.tip_empty_order_list);
    }

    @Override
    protected boolean needDivider() {
        return false;
    }
}
