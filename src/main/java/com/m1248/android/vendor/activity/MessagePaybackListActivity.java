/*
 * Configures a back-enabled repayment-message list ("还款消息") on top of SimpleBaseListActivity: no
 * dividers, the simple back toolbar, MessagePaybackListAdapter for rows and "暂无相关消息！" as the
 * empty-list text. Its list data comes from getRequestObservable, which builds a successful
 * GetBaseListResultResponse in memory and nests 30 MessagePayback objects inside it. The pageNo
 * and pageSize arguments do not enter the result, so each request yields the same 30 rows.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.MessagePaybackListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.response.GetBaseListResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResult;
import com.m1248.android.vendor.api.result.GetBaseListResult;
import com.m1248.android.vendor.base.SimpleBaseListActivity;
import com.m1248.android.vendor.model.MessagePayback;
import com.midatia.common.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MessagePaybackListActivity extends SimpleBaseListActivity<GetBaseListPageResult<MessagePayback>,
        GetBaseListResultResponse<GetBaseListPageResult<MessagePayback>>>{

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean needDivider() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The base init runs first, and the title is set after it.
        super.init(savedInstanceState);
        setActionBarTitle("还款消息");
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new MessagePaybackListAdapter();
    }

    // Returns a locally built list of 30 placeholder messages instead of calling the API
    @Override
    public Observable<GetBaseListResultResponse<GetBaseListPageResult<MessagePayback>>> getRequestObservable(ApiService mApiService, int pageNo, int pageSize) {
        // The empty string only starts the chain. The mapping function ignores it and builds the
        // response on the scheduler given to observeOn().
        return Observable.just("").observeOn(Schedulers.computation())
                .map(new Func1<String, GetBaseListResultResponse<GetBaseListPageResult<MessagePayback>>>() {
                    @Override
                    public GetBaseListResultResponse<GetBaseListPageResult<MessagePayback>> call(String s) {
                        // Delegates to the helper below; the incoming string is passed along but
                        // never read there.
                        return buildMockResponse(s);
                    }

                    // Nests the data as response, then GetBaseListPageResult, then
                    // GetBaseListResult, then the row list. The response is marked ok with
                    // setIs_ok(true).
                    private GetBaseListResultResponse<GetBaseListPageResult<MessagePayback>> buildMockResponse(String s) {
                        GetBaseListResultResponse<GetBaseListPageResult<MessagePayback>> response = new GetBaseListResultResponse<>();
                        response.setIs_ok(true);

                        GetBaseListPageResult<MessagePayback> result = new GetBaseListPageResult<>();
                        GetBaseListResult<MessagePayback> page = new GetBaseListResult<>();
                        List<MessagePayback> messages = new ArrayList<>();
                        // The loop adds 30 new MessagePayback objects made with the no-argument
                        // constructor, so each row holds whatever defaults that class gives.
                        for (int i=0;i<30;i++){
                            messages.add(new MessagePayback());
                        }
                        page.setRows(messages);
                        result.setPage(page);
                        response.setData(result);
                        return response;
                    }
                });
    }

    @Override
    public String getListEmpty() {
        return "暂无相关消息！";
    }
}
