/*
 * Loads the signed-in account's balance records page by page through the client API, using the
 * stored access token and user id, and shows them with an adapter set up by the fragment's type
 * argument. For type 0, each first-page load also pushes the first record's total fee up to the
 * hosting AccountBalanceActivity. Build instances through instance(type), because generateAdapter
 * and executeOnLoadData both read the type from the arguments bundle.
 */
package com.m1248.android.vendor.fragment;

import android.os.Bundle;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.activity.AccountBalanceActivity;
import com.m1248.android.vendor.adapter.AccountBalanceAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.SimpleBaseListClientFragment;
import com.m1248.android.vendor.model.AccountBalance;

import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class AccountBalanceFragment extends SimpleBaseListClientFragment<GetBaseListPageResultV2<AccountBalance>, GetBaseListResultClientResponse<GetBaseListPageResultV2<AccountBalance>>> {

    private static final String KEY_TYPE = "type";

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<AccountBalance>>> getRequestObservable(ApiService apiService, int page, int pageSize) {
        return ((ApiServiceClient) createApiService(ApiServiceClient.class)).getAccountBalance(page, pageSize, Application.getAccessToken(), Application.getUID());
    }

    @Override
    public IPagerResult getGenerateUIData(GetBaseListResultClientResponse<GetBaseListPageResultV2<AccountBalance>> dataResponse) {
        return super.getGenerateUIData(dataResponse);
    }

    @Override
    public void executeOnLoadData(int requestTag, IPagerResult uiData, boolean loadingMore) {
        super.executeOnLoadData(requestTag, uiData, loadingMore);
        // The total is shown only for type 0 and only when requestTag is 1 or less. The positive
        // getLoadPageSize check guards the get(0) read. The cast assumes the host is
        // AccountBalanceActivity.
        if (getArguments().getInt(KEY_TYPE) == 0 &&
                requestTag <= 1 && uiData.getLoadPageSize() > 0) {
            ((AccountBalanceActivity) getActivity()).showTotalAccountBalance(((AccountBalance) uiData.getLoadItems().get(0)).getTotalFee());
        }
    }

    @Override
    public String getListEmpty() {
        return "暂无收入明细数据哦~";
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        // The adapter gets the same type number that executeOnLoadData tests, so the list layout
        // and the total display follow one argument.
        return new AccountBalanceAdapter(getArguments().getInt(KEY_TYPE));
    }

    /**
     * Stores the type in the arguments bundle. Arguments survive fragment re-creation, so the type
     * is still there after the system restores the fragment.
     */
    public static AccountBalanceFragment instance(int type) {
        AccountBalanceFragment fragment = new AccountBalanceFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }
}
