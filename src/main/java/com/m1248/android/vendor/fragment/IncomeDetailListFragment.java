/*
 * Pages through income records for the signed-in user, filtered by a type passed in through
 * instance(). Each request goes through ApiServiceClient with the access token and user id. Rows
 * render through IncomeDetailListAdapter, and tapping a row opens that record's detail screen.
 */
package com.m1248.android.vendor.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.IncomeDetailListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.SimpleBaseListClientFragment;
import com.m1248.android.vendor.model.Income;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class IncomeDetailListFragment extends SimpleBaseListClientFragment<GetBaseListPageResultV2<Income>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<Income>>>{
    private static final String KEY_TYPE = "key_type";

    /**
     * Income type filter from the arguments. It stays 0 when no arguments were set, which lists
     * every type.
     */
    private int type;

    public static IncomeDetailListFragment instance(int type){
        IncomeDetailListFragment fragment = new IncomeDetailListFragment();
        Bundle b = new Bundle();
        b.putInt(KEY_TYPE, type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if(b != null){
            type = b.getInt(KEY_TYPE);
        }
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Income>>> getRequestObservable(ApiService service, int pageIndex, int pageSize) {
        // a type of zero or less lists income of all types
        if(type <= 0){
            // The service parameter is not used here; each request builds its own ApiServiceClient
            // and chooses the all-types call or the single-type call.
            return ((ApiServiceClient)createApiService(ApiServiceClient.class))
                    .getIncomeDetailListAll(pageIndex, pageSize, Application.getAccessToken(), Application.getUID());
        }else {
            return ((ApiServiceClient) createApiService(ApiServiceClient.class))
                    .getIncomeDetailList(type, pageIndex, pageSize, Application.getAccessToken(), Application.getUID());
        }
    }

    @Override
    public String getListEmpty() {
        return "暂无相关数据哦~";
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new IncomeDetailListAdapter();
    }

    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // The base handling runs first; the null check then skips positions that have no income
        // item.
        super.onItemClick(adapterView, view, pos, id);
        Income income = (Income) getAdapter().getItem(pos);
        if(income != null){
            AppNavigator.goIncomeDetailInfo(getActivity(), income);
        }
    }
}
