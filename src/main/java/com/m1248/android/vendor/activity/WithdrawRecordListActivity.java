/*
 * Shows the signed-in user's withdrawal records as a paged list loaded through the base list
 * class. The adapter renders each WithDraw item, and tapping a row runs only the base click
 * handling.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.WithdrawRecordListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.SimpleBaseListClientActivity;
import com.m1248.android.vendor.model.WithDraw;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class WithdrawRecordListActivity extends SimpleBaseListClientActivity<GetBaseListPageResultV2<WithDraw>, GetBaseListResultClientResponse<GetBaseListPageResultV2<WithDraw>>> {

    @Override
    protected void init(Bundle savedInstanceState) {
        // The base init runs before the title is set, so the list setup is done first.
        super.init(savedInstanceState);

        setActionBarTitle(R.string.withdraw_record);
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new WithdrawRecordListAdapter();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<WithDraw>>> getRequestObservable(ApiService apiService, int start, int count) {
        final ApiServiceClient apiServiceClient = createApiService(ApiServiceClient.class);
        // This endpoint takes the token and user id before start and count, the reverse of the
        // repayment list call.
        return apiServiceClient.getTiXianRecordList(Application.getAccessToken(), Application.getUID(), start, count);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped record is looked up, but no action follows for it beyond the base handling.
        super.onItemClick(parent, view, position, id);
        WithDraw withdrawRecord = (WithDraw) getAdapter().getItem(position);
        if (withdrawRecord != null) {
        }
    }


    @Override
    public String getListEmpty() {
        // The message shown when the user has no withdrawal records.
        return getString(R.string.tip_empty_tixian_record);
    }
}
