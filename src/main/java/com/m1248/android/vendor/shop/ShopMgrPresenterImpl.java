/*
 * Backs the shop management screen with three independent requests: shop management info, the
 * withdrawal check and the message center summary. Each one asks the attached view for an
 * ApiServiceClient and sends the access token and UID. It reports back through ShopMgrView only if
 * the view is still attached when the reply arrives. The methods share no state and can be called
 * in any order; loading the management info also records the shop app-wide through
 * Application.setCurrentShop.
 */
package com.m1248.android.vendor.shop;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.CheckWithdrawResultResponse;
import com.m1248.android.vendor.api.response.GetMessageCenterInfoResultResponse;
import com.m1248.android.vendor.api.response.GetShopMgrInfoResultResponse;
import com.m1248.android.vendor.model.message.MessageCenterItem;
import com.m1248.android.vendor.model.shop.PartnerShop;

public class ShopMgrPresenterImpl extends MvpBasePresenter<ShopMgrView>  implements ShopMgrPresenter {

    @Override
    public void loadShopMgrInfo() {
        if(isViewAttached()){
            final ShopMgrView view=getView();
            ApiServiceClient service=view.createApiService(ApiServiceClient.class);
            service.getShopMgrInfo(
                    Application.getAccessToken(),Application.getUID())
                    .enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient response) {
                    // The cast assumes getShopMgrInfo replies with a GetShopMgrInfoResultResponse.
                    handleShopMgrInfo((GetShopMgrInfoResultResponse) response);
                }

                public void handleShopMgrInfo(GetShopMgrInfoResultResponse response){
                    if(isViewAttached()){
                        // The shop is stored app-wide only when both the data and its partner shop
                        // are present, so a reply without a shop leaves the previously stored shop
                        // in place.
                        if(response.getData()!=null){
                            PartnerShop shop=response.getData().getPartnerShop();
                            if(shop!=null){
                                Application.setCurrentShop(shop);
                            }

                        }
                        // The view receives the data even when it is null, so it must handle a
                        // missing result.
                        view.executeOnLoadShopMgrInfo(response.getData());
                    }
                }


                @Override
                public void onError(int code, String errDesc) {
                    if(isViewAttached()){

                    }

                }
            });
        }
    }

    @Override
    public void checkWithdraw2() {
        if(isViewAttached()){
            final ShopMgrView view=getView();
            ApiServiceClient service=view.createApiService(ApiServiceClient.class);
            service.checkWithdraw(
                    Application.getAccessToken(),Application.getUID())
                    .enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient response) {
                    handleCheckWithdraw((CheckWithdrawResultResponse)response);
                }

                public void handleCheckWithdraw(CheckWithdrawResultResponse response){
                    if(isViewAttached()){
                        // Reduces the response to its hasWithdraw flag for the view.
                        view.executeOnCheckWithdraw(response.getData().isHasWithdraw());
                    }
                }


                @Override
                public void onError(int code, String errDesc) {
                    if(isViewAttached()){

                    }

                }
            });
        }
    }

    @Override
    public void loadMessageInfo() {
        if(isViewAttached()){
            final ShopMgrView view=getView();
            ApiServiceClient service=view.createApiService(ApiServiceClient.class);
            service.getMessageCenterInfo(
                    Application.getAccessToken(),Application.getUID())
                    .enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient response) {
                    handleMessageInfo((GetMessageCenterInfoResultResponse)response);
                }

                public void handleMessageInfo(GetMessageCenterInfoResultResponse response){
                    if(isViewAttached()){
                        // Sums unread counts across all message center items; items reporting 2, 0
                        // and 5 give 7, and a missing data object or list gives 0.
                        int count=0;
                        if(response.getData()!=null&&response.getData().getList()!=null){
                            for(MessageCenterItem item:response.getData().getList()){
                                count+=item.getUnreadCount();
                            }
                        }
                        view.executeOnLoadMessageInfo(count);
                    }
                }

                @Override
                public void onError(int code, String errDesc) {
                    if(isViewAttached()){

                    }

                }
            });
        }
    }
}
