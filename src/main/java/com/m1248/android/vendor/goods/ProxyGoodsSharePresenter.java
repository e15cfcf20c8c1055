/*
 * Implements the shared goods list presenter. It sends the same putaway and delete requests as
 * ProxyGoodsPresenter, and also reports to the view which item changed. After a putaway it passes
 * the view a share URL as well. The share id is stored by setShareId and joined with the user id
 * into a cache key, so setShareId must come before the key is used. Each response re-checks that
 * the view is still attached before touching it.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.response.PutawayResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.ProxyGoods;

import java.util.Iterator;

import retrofit2.Call;

public class ProxyGoodsSharePresenter extends ClientListPresenterImpl<GetBaseListPageResultV2<ProxyGoods>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>, ProxyGoodsListView> implements ProxyGoodsShareContract {
    /**
     * This field is null until setShareId is called; until then getCacheKey yields a key ending in
     * "_null".
     */
    private String shareId;

    /**
     * Deletes the proxy entry for one item. On success the item's proxy product id is reset to 0
     * and its shelf flag to false. executeOnDeleteSuccess then receives the changed item before
     * notifyDataChanged redraws the list.
     */
    @Override
    public void deleteProxyGoods(final ProxyGoods proxyGoods) {
        if (isViewAttached()) {
            final ProxyGoodsListView view = getView();
            Call<EmptyResultClientResponse> call = view.createApiService(ApiServiceClient.class).goodsDelete4Proxy(Application.getAccessToken(), Application.getUID(), 11, "[" + proxyGoods.getId() + "]");
            if (call != null) {
                // The dialog is shown only once a call exists, so a null call leaves no dialog
                // open.
                view.showWaitDialog();
                call.enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        handleSuccess((EmptyResultClientResponse) result);
                    }

                    public void handleSuccess(EmptyResultClientResponse result) {
                        if (isViewAttached()) {
                            view.hideWaitDialog();
                            proxyGoods.setProxyProductId(0);
                            proxyGoods.setHasOnShelves(false);
                            Application.showToastShort("删除成功");
                            view.executeOnDeleteSuccess(proxyGoods);
                            view.notifyDataChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (isViewAttached()) {
                            Application.showToastShort(message);
                            view.hideWaitDialog();
                        }
                    }
                });
            }
        }
    }

    /**
     * Puts one item on shelves. On success it takes the first returned id as the item's proxy
     * product id, marks the item on shelves and redraws. It then passes the item and a share URL
     * to executeOnPutawaySuccess.
     */
    @Override
    public void putawayProxyGoods(final ProxyGoods proxyGoods) {
        if (isViewAttached()) {
            final ProxyGoodsListView view = getView();
            Call<PutawayResultResponse> call = view.createApiService(ApiServiceClient.class).goodsPutaway4Proxy(Application.getAccessToken(), Application.getUID(), 11, "[" + proxyGoods.getId() + "]");
            if (call != null) {
                view.showWaitDialog();
                call.enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        handleSuccess((PutawayResultResponse) result);
                    }

                    public void handleSuccess(PutawayResultResponse result) {
                        if (isViewAttached()) {
                            view.hideWaitDialog();
                            proxyGoods.setProxyProductId(result.getData().getIds().get(0));
                            proxyGoods.setHasOnShelves(true);
                            view.notifyDataChanged();
                            // the first share url of the result, if any
                            String shareUrl=null;
                            // Whichever value the map's iteration yields first is used. An empty
                            // map leaves shareUrl null, and the view is still notified with that
                            // null.
                            Iterator<String> iter = result.getData().getShareUrlMap().values().iterator();
                            if(iter != null && iter.hasNext()) {
                                shareUrl=iter.next();
                            }
                            view.executeOnPutawaySuccess(proxyGoods,shareUrl);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (isViewAttached()) {
                            Application.showToastShort(message);
                            view.hideWaitDialog();
                        }
                    }
                });
            }
        }

    }

    /**
     * Sets the value that getCacheKey combines and getShareId returns.
     */
    @Override
    public void setShareId(String shareId) {
        this.shareId=shareId;
    }

    /**
     * Joins the user id and the share id with an underscore. For example, user 7 and share "ab"
     * give "7_ab", so keys differ per user and per share.
     */
    @Override
    public String getCacheKey() {
        return Application.getUID()+"_"+shareId;
    }

    @Override
    public String getShareId() {
        return shareId;
    }
}
