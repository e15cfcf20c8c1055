/*
 * Shows a paged goods list filtered by a settlement state read from the intent. The base list
 * class calls getRequestObservable with a page and page size. That call fetches from
 * ApiServiceClient using the access token, the UID and mStated, and SettleAccountGoodsListAdapter
 * renders the rows. The state is also used to choose the screen title.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.SettleAccountGoodsListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.SimpleBaseListClientActivity;
import com.m1248.android.vendor.model.SettleAccountGoods;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

/**
 * Paged list of goods by settlement state: key_type 10 is unsettled, 20 is settled.
 */
public class SettleAccountGoodsListActivity extends SimpleBaseListClientActivity<GetBaseListPageResultV2<SettleAccountGoods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoods>>> {

    public static final String KEY_TYPE = "key_type";

    /**
     * State code sent with every page request. It is 10 when the intent carries no key_type.
     */
    private int mStated;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The state must be known before super.init starts the first load.
        mStated = getIntent().getIntExtra(KEY_TYPE, 10);
        super.init(savedInstanceState);
        // Only 20 gets the settled title. Every other value, including unknown codes, shows the
        // not-settled title.
        setActionBarTitle(mStated == 20 ? R.string.has_settle_account : R.string.has_not_settle_account);
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new SettleAccountGoodsListAdapter();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoods>>> getRequestObservable(ApiService apiService, int page, int pageSize) {
        // Builds its own ApiServiceClient and passes page and pageSize through exactly as the base
        // class gives them.
        return createApiService(ApiServiceClient.class).getSettleAccountGoodsList(Application.getAccessToken(), Application.getUID(), mStated, page, pageSize);
    }

    @Override
    public String getListEmpty() {
        return "暂无商品";
    }
}
