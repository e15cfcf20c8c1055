/*
 * Loads a wholesale product's detail and the related IM account for a WholesaleProductView. Detail
 * loading picks one of two endpoints based on the ids given. Both endpoints answer with the same
 * response type, and the view moves through loading, then content or error. The IM lookup passes
 * only the account id on success, and results reach the view only while it is attached.
 */
package com.m1248.android.vendor.wholesale;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetIMInfoByWholesaleResultResponse;
import com.m1248.android.vendor.api.response.GetWholesaleProductDetailResultResponse;

public class WholesaleProductPresenterImpl extends MvpBasePresenter<WholesaleProductView> implements WholesaleProductPresenter {
    @Override
    public void loadProductDetail(long wholesaleId,long multiId, long multiGoodsId, long productId) {
        final WholesaleProductView view = getView();
        view.showLoading();
        // Example: wholesaleId 0 and multiId 0 call the multi-SKU endpoint with multiGoodsId and
        // productId. wholesaleId 5 with multiId 0 calls the regular endpoint with 5 and 0 and
        // ignores the other two ids.
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        // Without wholesale and multi ids the product is looked up by its multi-SKU ids
        (wholesaleId == 0&& multiId ==0
                ? client.getWholesaleProductDetailMultiSKU(multiGoodsId, productId, Application.getAccessToken(), Application.getUID())
                : client.getWholesaleProductDetail(wholesaleId, multiId, Application.getAccessToken(), Application.getUID()))
                .enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                // Responses from both endpoints are cast to the same type here.
                handleProductDetailResponse((GetWholesaleProductDetailResultResponse)client);
            }

            public void handleProductDetailResponse(GetWholesaleProductDetailResultResponse response){
                if(isViewAttached()){
                    // The detail is delivered before the content state is shown.
                    view.executeOnLoadDetail(response.getData());
                    view.showContent();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(isViewAttached()){
                    view.showError(msg,code);
                }
            }
        });
    }

    @Override
    public void loadWholesaleIM(long wholesaleId) {
        final WholesaleProductView view = getView();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        // Uses a fixed 10 where the wholesale and team presenters pass 20 and 30.
        client.getIMInfoByWholesale(wholesaleId,10,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleIMResponse((GetIMInfoByWholesaleResultResponse)client);
            }

            public void handleIMResponse(GetIMInfoByWholesaleResultResponse response){
                if(isViewAttached()){
                    // Assumes data is present. Only the account id reaches the view.
                    view.executeOnLoadIM(response.getData().getNetsea_to_accid());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(isViewAttached()){

                }
            }
        });
    }
}
