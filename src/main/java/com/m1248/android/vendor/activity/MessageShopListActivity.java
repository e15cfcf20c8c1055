/*
 * Lists shop news ("商家动态") through BaseListClientActivity, with a ShopMessagePresenter behind the
 * ShopMessageView it implements. One request to ApiServiceClient.getShopMessage, with the access
 * token and UID, fetches the list, and needLoadMore turns paging off. Tapping a row asks the
 * presenter to mark messages read for code 3010 and the row's source id, then opens that shop's
 * message list and waits for its result. When the presenter calls back executeOnAllReaded, or the
 * opened list returns RESULT_OK, the screen sets its own result to RESULT_OK and reloads.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.ShopMessageAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetShopMessageResult;
import com.m1248.android.vendor.base.BaseListClientActivity;
import com.m1248.android.vendor.data.IntValue;
import com.m1248.android.vendor.message.ShopMessagePresenter;
import com.m1248.android.vendor.message.ShopMessagePresenterImpl;
import com.m1248.android.vendor.message.ShopMessageView;
import com.m1248.android.vendor.model.ShopMessage;
import com.midatia.common.base.BaseListAdapter;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class MessageShopListActivity extends BaseListClientActivity<GetShopMessageResult,
        GetBaseListResultClientResponse<GetShopMessageResult>,
        ShopMessageView,
        ShopMessagePresenter> implements ShopMessageView{

    /**
     * Request code used to open the per-shop message list; onActivityResult reacts only to this
     * code.
     */
    private static final int REQUEST_LIST = 1;

    @NonNull
    @Override
    public ShopMessagePresenter createPresenter() {
        return new ShopMessagePresenterImpl();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetShopMessageResult>> getRequestObservable(ApiService mApiService, int pageNo, int pageSize) {
        // Builds its own client service through createApiService instead of using the supplied
        // mApiService. pageNo and pageSize are not sent, which is consistent with needLoadMore
        // returning false.
        return ((ApiServiceClient)createApiService(ApiServiceClient.class))
                .getShopMessage(Application.getAccessToken(),Application.getUID());
    }

    @Override
    public String getListEmpty() {
        return "暂无相关动态哦~";
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new ShopMessageAdapter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("商家动态");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The item can be null, so both the mark-read call and the navigation are guarded.
        ShopMessage item = (ShopMessage) getAdapter().getItem(position);
        if (item != null){
            // The mark-read request goes out before navigation, so it is issued even though the
            // user leaves the screen at once.
            presenter.markAllRead(3010,item.getSourceId());
            AppNavigator.goMessageListForShopMessage(MessageShopListActivity.this,item,REQUEST_LIST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is passed on to this screen's caller, and the list reloads, only when the
        // per-shop list reports RESULT_OK.
        if (resultCode == RESULT_OK){
            if (requestCode == REQUEST_LIST){
                setResult(RESULT_OK);
                refresh(false);
            }
        }
    }

    @Override
    protected boolean needLoadMore() {
        return false;
    }

    /**
     * Callback from the presenter after the mark-read request. Besides setting the result and
     * reloading, it flags the message center for refresh in Application and posts IntValue(3010)
     * on the default EventBus so subscribers can update.
     */
    @Override
    public void executeOnAllReaded() {
        setResult(RESULT_OK);
        refresh(false);

        Application.setRefreshMessageCenter(true);
        EventBus.getDefault().post(new IntValue(3010));
    }
}
