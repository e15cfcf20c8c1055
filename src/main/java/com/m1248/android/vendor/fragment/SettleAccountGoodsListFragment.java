/*
 * Shows a paged list of settlement goods filtered by an integer status that is fixed when the
 * fragment is created. instance() stores the status in the arguments bundle, and initViews reads
 * it back before the superclass sets up the list. Each page request sends that status to the
 * client API along with the access token, the user id, the page index and the page size.
 */
package com.m1248.android.vendor.fragment;

import android.os.Bundle;
import android.view.View;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.adapter.SettleAccountGoodsListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.SimpleBaseListClientFragment;
import com.m1248.android.vendor.model.SettleAccountGoods;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class SettleAccountGoodsListFragment extends SimpleBaseListClientFragment<GetBaseListPageResultV2<SettleAccountGoods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoods>>>{
    /**
     * The default of 20 only holds until initViews. After that it is replaced by the argument
     * value, which is set only through instance().
     */
    private int stated = 20;
    private static final String KEY_STATED = "key_stated";

    public static SettleAccountGoodsListFragment instance(int stated){
        SettleAccountGoodsListFragment fragment = new SettleAccountGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STATED, stated);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View parentView) {
        // Assigned before super.initViews, so anything the superclass starts during setup already
        // sees the passed status. getArguments() must be non-null here, which means the fragment
        // has to be built with instance().
        stated = getArguments().getInt(KEY_STATED);
        super.initViews(parentView);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoods>>>
    getRequestObservable(ApiService apiService, int pageIndex, int pageSize) {
        // Builds the client-specific service with createApiService and casts it, then uses it for
        // this page's request.
        ApiServiceClient apiServiceClient = (ApiServiceClient) createApiService(ApiServiceClient.class);
        return apiServiceClient.getSettleAccountGoodsList(
                Application.getAccessToken(), Application.getUID(), stated, pageIndex, pageSize);
    }

    @Override
    public String getListEmpty() {
        return "暂无相关数据哦~";
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new SettleAccountGoodsListAdapter();
    }
}
