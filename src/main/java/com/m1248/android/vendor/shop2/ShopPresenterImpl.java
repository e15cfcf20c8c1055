/*
 * Loads shop statistics for the signed-in user and adapts goods rankings to the generic paged
 * list. loadVisitDaysData and checkWithdraw3 queue callback requests and pass results to the
 * attached view. loadGoodsRank instead returns an Observable from a ranking endpoint and turns
 * each ranking reply into a one-page list response, so the list base class can treat it like any
 * paged source. Numeric type codes choose the endpoint: 1 for visits and 2 for orders or sold
 * goods, plus 3 for income in the per-day series. Each request takes its API service from the view
 * and the token and uid from the application.
 */
package com.m1248.android.vendor.shop2;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.CheckWithdrawResultResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.response.GetShopDataResultResponse;
import com.m1248.android.vendor.api.response.GetShopDaysDataResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.api.result.GetBaseListResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.shop.ShopDataInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;

public class ShopPresenterImpl extends ClientListPresenterImpl<GetBaseListPageResultV2<ShopDataInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>, ShopView<GetBaseListPageResultV2<ShopDataInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>>> implements ShopPresenter<GetBaseListPageResultV2<ShopDataInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>, ShopView<GetBaseListPageResultV2<ShopDataInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>>> {

    @Override
    public void loadVisitDaysData(int start_day, int range) {
        if (isViewAttached()){
            final ShopView<GetBaseListPageResultV2<ShopDataInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>> view = getView();
            ApiServiceClient api_service=view.createApiService(ApiServiceClient.class);
            // Stays null for codes outside 1 to 3, in which case nothing is sent and the view gets
            // no callback.
            Call<GetShopDaysDataResultResponse> call=null;
            // Example: start_day 2 with range 7 requests the order per-day series and passes 7 as
            // its range.
            switch (start_day){
                case 1:
                    call=api_service.getShopVisitDaysData(Application.getAccessToken(),Application.getUID(),range);
                    break;
                case 2:
                    call=api_service.getShopOrderDaysData(Application.getAccessToken(),Application.getUID(),range);
                    break;
                case 3:
                    call=api_service.getShopIncomeDaysData(Application.getAccessToken(),Application.getUID(),range);
                    break;
            }
           if (call!=null){
               call.enqueue(new BaseCallbackClient() {
                   @Override
                   public void onSuccess(ResultClient client) {
                        // All three series share GetShopDaysDataResultResponse, so one handler
                        // serves them.
                        handleVisitDaysData((GetShopDaysDataResultResponse)client);
                   }

                   public void handleVisitDaysData(GetShopDaysDataResultResponse response){
                       if (isViewAttached()){
                           view.executeOnLoadVisitDaysData(response.getData());
                       }
                   }
                   @Override
                   public void onError(int code, String message) {
                       // The failure toast appears only while a view is attached.
                       if (isViewAttached()){
                           Application.showToastShort(message);
                       }
                   }
               });
           }
        }
    }

    /**
     * type picks the ranking endpoint through fetchGoodsRank and start is passed on to that
     * endpoint.
     */
    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>> loadGoodsRank(int type, int start, ApiService api_service, int page, int pageSize) {
        // Requests run on the scheduler from Schedulers.computation() and each reply is rewrapped as a single list
        // page.
        return fetchGoodsRank(type,start).observeOn(Schedulers.computation()).map(new Func1<Object, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>>() {
            @Override
            public GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>> call(Object o) {
                return convert((GetShopDataResultResponse) o);
            }

            public GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>> convert(GetShopDataResultResponse response){
                // Builds the nesting the list base expects: response, then page result, then page,
                // then rows.
                GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>> result_response=new GetBaseListResultClientResponse<>();
                GetBaseListPageResultV2<ShopDataInfo> page_result=new GetBaseListPageResultV2<>();
                GetBaseListResultV2<ShopDataInfo> page_data=new GetBaseListResultV2<>();
                List<ShopDataInfo> list_data=new ArrayList<>();
                // On a failed reply getData is not read and the rows stay an empty list. The
                // message, success flag and code are still copied below, so the list side sees the
                // failure.
                if (response.isOk()){
                    List<ShopDataInfo> domainList=null;
                    // Example: type 1 takes the visit rows and type 2 the sold rows; any other
                    // type leaves domainList null and yields an empty page.
                    switch (type){
                        case 1:
                            domainList=response.getData().getVisitDatas();
                            break;
                        case 2:
                            domainList=response.getData().getSoldDatas();
                            break;
                    }
                    // Rows are copied into a fresh list, so a null or empty source gives zero rows
                    // instead of null.
                    if (domainList!=null&&domainList.size()>0) {
                        for (ShopDataInfo shopDataInfo : domainList) {
                            list_data.add(shopDataInfo);
                        }
                    }

                }
                // The whole ranking becomes a single page of rows.
                page_data.setRows(list_data);
                page_result.setPage(page_data);
                result_response.setData(page_result);
                result_response.setMessage(response.getMessage());
                // The success flag mirrors isOk on the ranking reply.
                result_response.setSuccess(response.isOk());
                result_response.setCode(response.getCode());
                return result_response;
            }
        });
    }

    @Override
    public void checkWithdraw3() {
        if (isViewAttached()){
            final ShopView<GetBaseListPageResultV2<ShopDataInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>> view = getView();
            view.createApiService(ApiServiceClient.class).checkWithdraw(Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient client) {
                    handleCheckWithdraw((CheckWithdrawResultResponse)client);
                }

                public void handleCheckWithdraw(CheckWithdrawResultResponse response){
                    if (isViewAttached()){
                        // Only the hasWithdraw flag from the reply reaches the view.
                        view.executeOnCheckWithdraw(response.getData().isHasWithdraw());
                    }
                }
                @Override
                public void onError(int code, String message) {
                    if (isViewAttached()){
                    }
                }
            });
        }
    }

    /**
     * Returns null for any type other than 1 or 2, since no request is selected.
     */
    private Observable<GetShopDataResultResponse> fetchGoodsRank(int type,int start){
        Observable<GetShopDataResultResponse> result=null;
        // Type 1 asks for the top goods by visits and type 2 for the top goods by sales, each with
        // the token, the uid and start.
        switch (type){
            case 1:
               result = ((ShopView<GetBaseListPageResultV2<ShopDataInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>>)getView()).createApiService(ApiServiceClient.class).getShopVisitGoodsRankTop(Application.getAccessToken(), Application.getUID(), start);
                break;
            case 2:
                result = ((ShopView<GetBaseListPageResultV2<ShopDataInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>>)getView()).createApiService(ApiServiceClient.class).getShopSoldGoodsRankTop(Application.getAccessToken(), Application.getUID(), start);
                break;
        }
        return result;
    }
}
