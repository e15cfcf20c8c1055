/*
 * Loads a partner shop's details for the shop page and uses the shop's template code to decide
 * whether the view must switch template or only reload the goods list. The goods list itself comes
 * from the ClientListPresenterImpl base, in GetBaseListResultV2<Goods> pages. setShopId must run
 * before loadShopInfo, since the request reads shopId. The latest result is cached for
 * getPartnerShop2.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.response.GetPartnerShopInfoResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListResultV2;
import com.m1248.android.vendor.api.result.GetPartnerShopInfoResult;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.ShopTemplate;

public class ShopDetailPresenterImpl extends ClientListPresenterImpl<GetBaseListResultV2<Goods>,
        GetBaseListResultClientResponse<GetBaseListResultV2<Goods>>,
        ShopDetailView>
        implements ShopDetailPresenter {
    /**
     * Sent as the shop to fetch; stays 0 until setShopId is called.
     */
    private long shopId;
    /**
     * Last successful result; null before the first load, after clearShopInfo and after a failed
     * load.
     */
    private GetPartnerShopInfoResult shopInfo;
    /**
     * Template code applied by the last successful load; clearShopInfo leaves it untouched, so a
     * reload with the same code still goes to tryLoadList.
     */
    private String templateCode;

    @Override
    public long getShopId() {
        return shopId;
    }

    @Override
    public void setShopId(long shopId) {
        this.shopId=shopId;
    }

    @Override
    public PartnerShop getPartnerShop2() {
        // Null while no shop info is cached.
        return shopInfo!=null?shopInfo.getPartnerShop():null;
    }

    @Override
    public void clearShopInfo() {
        shopInfo=null;
    }

    @Override
    public void loadShopInfo(boolean refreshNow) {
        if(isViewAttached()){
            final ShopDetailView view = getView();
            // Only an explicit refresh shows the loading state; otherwise the current content
            // stays until showContent.
            if(refreshNow){
                view.showLoading();
            }
            ApiServiceClient api=view.createApiService(ApiServiceClient.class);
            api.getPartnerShopInfo(shopId, Application.getAccessToken(),
                    Application.getUID())
                    .enqueue(new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient response) {
                            handleShopInfo((GetPartnerShopInfoResultResponse)response);
                        }

                        public void handleShopInfo(GetPartnerShopInfoResultResponse response){
                            if(isViewAttached()){
                                shopInfo=response.getData();
                                // Compares against the code from the previous load, which is why
                                // templateCode is updated only after this branch: a first load
                                // with code A calls useTemplate, a reload with A calls
                                // tryLoadList, and a later B calls useTemplate again.
                                if(!shopInfo.getPartnerShop().getTemplate().getTemplateCode()
                                        .equals(templateCode)){
                                    ShopTemplate template=shopInfo.getPartnerShop()
                                            .getTemplate();
                                    view.useTemplate(template);
                                }else{
                                    view.tryLoadList();
                                }
                                templateCode=shopInfo.getPartnerShop()
                                        .getTemplate().getTemplateCode();
                                view.executeOnLoadShopInfo(response.getData().getPartnerShop());
                                view.showContent();
                            }
                        }

                        @Override
                        public void onError(int code, String errDesc) {
                            if(isViewAttached()){
                                // Dropping the cache makes getPartnerShop2 return null after a
                                // failure.
                                shopInfo=null;
                                view.showError(errDesc,code);
                            }
                        }
                    });
        }
    }
}
