/*
 * Shows the signed-in user's withdrawal records as a paged list and opens a record's detail screen
 * when it is tapped. The base list fragment calls getRequestObservable with a page number and
 * size, then shows the returned records through WithdrawRecordListAdapter, using the tip string as
 * the empty-list message.
 */
package com.m1248.android.vendor.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.WithdrawRecordListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.SimpleBaseListClientFragment;
import com.m1248.android.vendor.model.WithDraw;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class WithdrawRecordListFragment extends SimpleBaseListClientFragment<GetBaseListPageResultV2<WithDraw>, GetBaseListResultClientResponse<GetBaseListPageResultV2<WithDraw>>> {

    @Override
    public String getListEmpty() {
        return getString(R.string.tip_empty_tixian_record);
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new WithdrawRecordListAdapter();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<WithDraw>>> getRequestObservable(ApiService apiService, int pageNum, int pageSize) {
        // The apiService argument is not used; a client service is created instead and called with
        // the stored access token, user id and the requested page.
        return ((ApiServiceClient)createApiService(ApiServiceClient.class)).getTiXianRecordList(Application.getAccessToken(), Application.getUID(), pageNum, pageSize);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The tapped position is used as the adapter index; a null item means there is nothing to
        // open, so the click is ignored.
        WithDraw withDraw = (WithDraw) getAdapter().getItem(position);
        if (withDraw != null) {
            AppNavigator.goIncomeDetailInfoWithdraw(getActivity(), withDraw);
        }
    }
}
