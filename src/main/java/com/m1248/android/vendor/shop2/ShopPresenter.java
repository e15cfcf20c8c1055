/*
 * Presenter contract for shop statistics, built on the paged list presenter. It loads per-day
 * series, gives goods rankings as an Observable of list responses so the list machinery can
 * consume them, and checks withdrawal status. The three type parameters keep the result, response
 * and view types in step.
 */
package com.m1248.android.vendor.shop2;

import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.shop.ShopDataInfo;

import rx.Observable;

public interface ShopPresenter<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>> extends ClientListPresenter<RESULT, RESP, V> {

    void loadVisitDaysData(int start_day,int range);

    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>> loadGoodsRank(int start_day,int range,ApiService api_service, int start, int limit);

    void checkWithdraw3();
}
