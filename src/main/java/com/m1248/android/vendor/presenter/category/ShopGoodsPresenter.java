/*
 * Presenter that loads a shop's paged lists of products, group buys and groupons, and runs the
 * agent's per-item actions. Each action is one asynchronous API request built through the attached
 * view's createApiService, carrying the item or shop id plus the token and user id held by
 * Application. Every method does nothing when no view is attached. It keeps the view in a final
 * local and checks attachment again in both callbacks, so a response that arrives after detach is
 * dropped. The changing actions show the wait dialog, hide it in both callbacks, update the passed
 * model in place on success and then call the matching view method.
 */
package com.m1248.android.vendor.presenter.category;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.AddAgentGroupBuyingResultResponse;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.response.PutawayResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.model.ProxyGoods;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

import java.util.Iterator;

import retrofit2.Call;

/**
 * Attachment tracking comes from MvpBasePresenter. The class has no fields of its own, so all
 * state lives in the view and in the model objects passed to each action.
 */
public class ShopGoodsPresenter extends MvpBasePresenter<ShopGoodsView> implements ProxyGroupBuyPresenter{

    @Override
    public void loadProxyGoods(long shopId, int startIndex, int limit) {
        if(isViewAttached()){
            // Kept in a final local so the anonymous callback can still use it after this method
            // returns. The isViewAttached checks inside the callback stop it from being used once
            // the view has gone.
            final ShopGoodsView view = getView();
            view.createApiService(ApiServiceClient.class).getDiscoverShopProducts(shopId, startIndex, limit,
                    Application.getAccessToken(), Application.getUID())
                    .enqueue(new BaseCallbackClient<GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>>() {
                        @Override
                        public void onSuccess(GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>> response) {
                            // Checked again because the response arrives later and the view may
                            // have been detached in the meantime.
                            if(isViewAttached()){
                                view.executeOnLoadStoreProductSuccess(response.getData());
                            }
                        }

                        @Override
                        public void onError(int statusCode, String errorMsg) {
                            if(isViewAttached()){
                                view.executeOnLoadStoreProductError(statusCode,errorMsg);
                            }
                        }
                    });
        }
    }

    @Override
    public void loadGroupBuyGoods(long shopId, int startIndex, int limit) {
        if(isViewAttached()){
            final ShopGoodsView view = getView();
            view.createApiService(ApiServiceClient.class).getDiscoverShopGroupbuys(shopId, startIndex, limit,
                    Application.getAccessToken(), Application.getUID())
                    .enqueue(new BaseCallbackClient<GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>>() {
                        @Override
                        public void onSuccess(GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>> response) {
                            if(isViewAttached()){
                                view.executeOnLoadShopGroupbuySuccess(response.getData());
                            }
                        }

                        @Override
                        public void onError(int statusCode, String errorMsg) {
                            if(isViewAttached()){
                                view.executeOnLoadShopGroupbuyError(statusCode,errorMsg);
                            }
                        }
                    });
        }
    }

    @Override
    public void addProxyGoods(final ProxyGoods proxyGoods) {
        if(isViewAttached()){
            final ShopGoodsView view = getView();
            Call<EmptyResultClientResponse> call = view.createApiService(ApiServiceClient.class).goodsDelete4Proxy(Application.getAccessToken(),
                    Application.getUID(),11, "["+proxyGoods.getId()+"]");
            // The dialog is shown only after the call has been built, so a failure while building
            // the call leaves no dialog open.
            view.showWaitDialog();
            call.enqueue(new BaseCallbackClient<EmptyResultClientResponse>() {
                @Override
                public void onSuccess(EmptyResultClientResponse response) {
                    if(isViewAttached()){
                        view.hideWaitDialog();
                        // Setting the proxy product id to 0 and the shelf flag to false makes the
                        // item read as unlisted. This happens before executeOnDeleteSuccess and
                        // the redraw, so both see the new state.
                        proxyGoods.setProxyProductId(0);
                        proxyGoods.setHasOnShelves(false);
                        Application.showToastShort("删除成功");
                        view.executeOnDeleteSuccess(proxyGoods);
                        view.notifyDataChanged();
                    }
                }

                @Override
                public void onError(int statusCode, String errorMsg) {
                    if(isViewAttached()){
                        // On failure only the toast and the dialog are handled; the model is left
                        // as it was, so the item keeps its listed state.
                        Application.showToastShort(errorMsg);
                        view.hideWaitDialog();
                    }
                }
            });
        }
    }

    @Override
    public void editProxyGoods(final ProxyGoods proxyGoods) {
        if(isViewAttached()){
            final ShopGoodsView view = getView();
            Call<PutawayResultResponse> call = view.createApiService(ApiServiceClient.class).goodsPutaway4Proxy(Application.getAccessToken(),
                    Application.getUID(),11, "["+proxyGoods.getId()+"]");
            // When the call is null the request is skipped entirely: no dialog is shown and no
            // callback runs.
            if(call != null){
                view.showWaitDialog();
                call.enqueue(new BaseCallbackClient<PutawayResultResponse>() {
                    @Override
                    public void onSuccess(PutawayResultResponse response) {
                        if(isViewAttached()){
                            view.hideWaitDialog();
                            // The first id in the returned list becomes the product's proxy
                            // product id.
                            proxyGoods.setProxyProductId(response.getData().getIds().get(0));
                            proxyGoods.setHasOnShelves(true);
                            // The redraw happens before executeOnPutawaySuccess, so the list
                            // already shows the listed state when the view handles the share URL.
                            view.notifyDataChanged();
                            // Takes the first value of the share-URL map in its iteration order;
                            // the loop breaks after one element. With an empty map, shareUrl stays
                            // null and null is passed to the view.
                            Iterator<String> it = response.getData().getShareUrlMap().values().iterator();
                            String shareUrl = null;
                            if(it != null){
                                while(it.hasNext()) {
                                    shareUrl = it.next();
                                    break;
                                }
                            }
                            view.executeOnPutawaySuccess(proxyGoods,shareUrl);
                        }
                    }

                    @Override
                    public void onError(int statusCode, String errorMsg) {
                        if(isViewAttached()){
                            Application.showToastShort(errorMsg);
                            view.hideWaitDialog();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void addGroupBuy(final AgentGroupBuy proxyGroupBuy){
        if(isViewAttached()) {
            final ShopGoodsView view = getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class).addAgentGroupBuying(proxyGroupBuy.getPartnerProduct().getId(),
                    Application.getAccessToken(), Application.getUID())
                    .enqueue(new BaseCallbackClient<AddAgentGroupBuyingResultResponse>() {
                        @Override
                        public void onSuccess(AddAgentGroupBuyingResultResponse response) {
                            if(isViewAttached()){
                                view.hideWaitDialog();
                                if(proxyGroupBuy.getPartnerProduct() != null){
                                    // Only status, id and main thumbnail are copied into a new
                                    // AgentProduct, which replaces any agent product already set.
                                    AgentGroupBuy.PartnerProduct p1 = response.getData().getPartnerShopProduct();
                                    AgentGroupBuy.PartnerProduct.AgentProduct p2 = new AgentGroupBuy.PartnerProduct.AgentProduct();
                                    p2.setStatus(p1.getStatus());
                                    p2.setId(p1.getId());
                                    p2.setMainThumbnail(p1.getMainThumbnail());
                                    proxyGroupBuy.getPartnerProduct().setAgentProduct(p2);
                                }
                                view.executeOnAddSuccess(proxyGroupBuy);
                            }
                        }

                        @Override
                        public void onError(int statusCode, String errorMsg) {
                            if (isViewAttached()) {
                                view.hideWaitDialog();
                                Application.showToastShort(errorMsg);
                            }
                        }
                    });
        }
    }

    @Override
    public void editGroupBuy(final AgentGroupBuy proxyGroupBuy){
        if(isViewAttached()){
            final ShopGoodsView view = getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class).deleteAgentGroupBuying(proxyGroupBuy.getPartnerProduct().getAgentProduct().getId(),
                    Application.getAccessToken(),Application.getUID())
                    .enqueue(new BaseCallbackClient<EmptyResultClientResponse>() {
                        @Override
                        public void onSuccess(EmptyResultClientResponse response) {
                            if(isViewAttached()){
                                view.hideWaitDialog();
                                if(proxyGroupBuy.getPartnerProduct() != null){
                                    proxyGroupBuy.getPartnerProduct().setAgentProduct(null);;
                                }
                                view.executeOnDeleteSuccessV2(proxyGroupBuy);
                            }
                        }

                        @Override
                        public void onError(int statusCode, String errorMsg) {
                            if(isViewAttached()){
                                view.hideWaitDialog();
                                Application.showToastShort(errorMsg);
                            }
                        }
                    });
        }
    }

    /**
     * 加载接龙列表
     * @param shopId
     * @param startIndex
     * @param limit
     */
    @Override
    public void loadGroupBuys(long shopId, int startIndex, int limit) {
        // Same paging pattern as loadGroupBuyGoods, but against the shop groupon endpoint, with
        // results sent to the Groupon callbacks.
        if(isViewAttached()){
            final ShopGoodsView view = getView();
            view.createApiService(ApiServiceClient.class).getDiscoverShopGroupons(shopId,startIndex,limit, Application.getAccessToken(),
                    Application.getUID())
                    .enqueue(new BaseCallbackClient<GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>>() {
                        @Override
                        public void onSuccess(GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>> response) {
                            if(isViewAttached()){
                                view.executeOnLoadShopGrouponSuccess(response.getData());
                            }
                        }

                        @Override
                        public void onError(int statusCode, String errorMsg) {
                            if(isViewAttached()){
                                view.executeOnLoadShopGrouponError(statusCode,errorMsg);
                            }
                        }
                    });
        }
    }

    /**
     * 添加接龙
     * @param proxyGroupBuy
     */
    @Override
    public void deleteGroupBuy(final AgentGroupBuy proxyGroupBuy) {
        // The request sent here is addAgentGroupOn for the partner product. The success path
        // mirrors addGroupBuy: it builds an AgentProduct from the returned partner shop product,
        // attaches it, then calls executeOnAddGrouponSuccess.
        if(isViewAttached()) {
            final ShopGoodsView view = getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class).addAgentGroupOn(proxyGroupBuy.getPartnerProduct().getId(),
                    Application.getAccessToken(), Application.getUID())
                    .enqueue(new BaseCallbackClient<AddAgentGroupBuyingResultResponse>() {
                        @Override
                        public void onSuccess(AddAgentGroupBuyingResultResponse response) {
                            if(isViewAttached()){
                                view.hideWaitDialog();
                                if(proxyGroupBuy.getPartnerProduct() != null){
                                    AgentGroupBuy.PartnerProduct p1 = response.getData().getPartnerShopProduct();
                                    AgentGroupBuy.PartnerProduct.AgentProduct p2 = new AgentGroupBuy.PartnerProduct.AgentProduct();
                                    p2.setStatus(p1.getStatus());
                                    p2.setId(p1.getId());
                                    p2.setMainThumbnail(p1.getMainThumbnail());
                                    proxyGroupBuy.getPartnerProduct().setAgentProduct(p2);
                                }
                                view.executeOnAddGrouponSuccess(proxyGroupBuy);
                            }
                        }

                        @Override
                        public void onError(int statusCode, String errorMsg) {
                            if(isViewAttached()){
                                view.hideWaitDialog();
                                Application.showToastShort(errorMsg);
                            }
                        }
                    });
        }
    }

    /**
     * 删除接龙
     * @param proxyGroupBuy
     */
    @Override
    public void closeGroupBuy(final AgentGroupBuy proxyGroupBuy){
        // Sends deleteAgentGroupon with the current agent product's id. On success it clears the
        // agent product and reports through executeOnDeleteGrouponSuccess, the groupon counterpart
        // of editGroupBuy.
        if(isViewAttached()){
            final ShopGoodsView view = getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class).deleteAgentGroupon(proxyGroupBuy.getPartnerProduct().getAgentProduct().getId(),
                    Application.getAccessToken(),Application.getUID())
                    .enqueue(new BaseCallbackClient<EmptyResultClientResponse>() {
                        @Override
                        public void onSuccess(EmptyResultClientResponse response) {
                            if(isViewAttached()){
                                view.hideWaitDialog();
                                if(proxyGroupBuy.getPartnerProduct() != null){
                                    proxyGroupBuy.getPartnerProduct().setAgentProduct(null);;
                                }
                                view.executeOnDeleteGrouponSuccess(proxyGroupBuy);
                            }
                        }

                        @Override
                        public void onError(int statusCode, String errorMsg) {
                            if(isViewAttached()){
                                view.hideWaitDialog();
                                Application.showToastShort(errorMsg);
                            }
                        }
                    });
        }
    }
}
