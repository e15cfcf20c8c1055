/*
 * Shows a team member list from data built locally rather than fetched, using the simple list base
 * class with a member adapter, no dividers and a fixed empty message.
 */
package com.m1248.android.vendor.fragment;

import com.m1248.android.vendor.adapter.TeamMemberAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.response.GetBaseListResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResult;
import com.m1248.android.vendor.api.result.GetBaseListResult;
import com.m1248.android.vendor.base.SimpleBaseListFragment;
import com.m1248.android.vendor.model.User;
import com.midatia.common.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TeamMemberListFragment extends SimpleBaseListFragment<GetBaseListPageResult<User>, GetBaseListResultResponse<GetBaseListPageResult<User>>> {
    @Override
    protected boolean needDivider() {
        return false;
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new TeamMemberAdapter();
    }

    @Override
    public Observable<GetBaseListResultResponse<GetBaseListPageResult<User>>> getRequestObservable(ApiService api, int page, int pageSize) {
        // The api, page and pageSize arguments are ignored. One item is emitted, moved to the
        // computation scheduler, and mapped to an ok response holding one page of 30 blank User
        // objects, so every page request yields the same 30 rows. No paging fields are set on the
        // result.
        return Observable.just("")
                .observeOn(Schedulers.computation())
                .map(new Func1<String, GetBaseListResultResponse<GetBaseListPageResult<User>>>() {
                    @Override
                    public GetBaseListResultResponse<GetBaseListPageResult<User>> call(String s) {
                        GetBaseListResultResponse<GetBaseListPageResult<User>> response = new GetBaseListResultResponse<>();
                        response.setIs_ok(true);
                        GetBaseListPageResult<User> pageResult = new GetBaseListPageResult<User>();
                        GetBaseListResult<User> listResult = new GetBaseListResult<>();
                        List<User> users = new ArrayList<>();
                        for (int i = 0; i < 30; i++) {
                            users.add(new User());
                        }
                        listResult.setRows(users);
                        pageResult.setPage(listResult);
                        response.setData(pageResult);
                        return response;
                    }
                });
    }

    @Override
    public String getListEmpty() {
        return "暂无相关成员数据！";
    }

    /**
     * Takes no arguments, and the fragment reads none.
     */
    public static TeamMemberListFragment newInstance() {
        return new TeamMemberListFragment();
    }
}
