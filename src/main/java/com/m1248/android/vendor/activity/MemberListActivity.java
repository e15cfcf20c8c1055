/*
 * Shows the current user's shops as team groups from one unpaged request, with a name-only
 * placeholder shop appended to the loaded items. Tapping any row, the placeholder included, opens
 * that shop's member list, and the invite button opens the invite-share screen.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.MemberShopListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetMemberShopListResult;
import com.m1248.android.vendor.base.SimpleBaseListClientActivity;
import com.m1248.android.vendor.model.shop.Shop;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class MemberListActivity extends
        SimpleBaseListClientActivity<GetMemberShopListResult, GetBaseListResultClientResponse<GetMemberShopListResult>> {
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_member_list_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("我的团队");
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new MemberShopListAdapter();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetMemberShopListResult>> getRequestObservable(ApiService apiService, int page, int pageSize) {
        // page and pageSize are not used: the whole shop list comes back in one request.
        return createApiService(
                ApiServiceClient.class).getMemberShopList(
                Application.getAccessToken(),
                Application.getUID());
    }

    @Override
    protected boolean needLoadMore() {
        //仅仅一次网络请求，无需分页
        return false;
    }

    @Override
    public String getListEmpty() {
        return getString(R.string.tip_empty_member_list);
    }

    @Override
    public IPagerResult getGenerateUIData(GetBaseListResultClientResponse<GetMemberShopListResult> response) {
        // A new Shop with only its name set is appended to every loaded list, so a response with
        // no shops still yields one row.
        GetMemberShopListResult data = response.getData();
        Shop defaultShop = new Shop();
        defaultShop.setName("未分组");
        data.getLoadItems().add(defaultShop);
        return data;
    }

    @Override
    public void showEmpty(String tip) {
        super.showEmpty(tip);
    }

    @Override
    public void executeOnLoadData(int pageNo, IPagerResult result, boolean hasMore) {
        super.executeOnLoadData(pageNo, result, hasMore);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The cast relies on every adapter item being a Shop, which also holds for the appended
        // placeholder.
        Shop shop = (Shop) getAdapter().getItem(position);
        if (shop != null) {
            AppNavigator.goMemberList4Shop(this, shop);
        }
    }

    @OnClick(R.id.tv_invite)
    void clickInvite() {
        AppNavigator.goInviteShare(this);
    }
}
