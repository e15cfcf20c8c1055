/*
 * Handles two actions on a single goods item in a list: taking it off (soldOut) and putting it on
 * shelves (putaway). Each action checks that the view is attached and builds a call through the
 * view's API service with the current access token and user id. It then shows a wait dialog and
 * enqueues the call. On success the callback changes the same ProxyGoods object the caller passed
 * in and asks the view to redraw. Loading the list itself comes from ClientListPresenterImpl.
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

import retrofit2.Call;

public class ProxyGoodsPresenter extends ClientListPresenterImpl<GetBaseListPageResultV2<ProxyGoods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>, ProxyGoodsView> implements ProxyGoodsListPresenter{

    /**
     * Deletes the proxy entry for one goods item. Nothing is sent if the view is detached or the
     * service returns a null call, and in that case no dialog is opened. On success the item's
     * proxy product id becomes 0 and its on-shelves flag false.
     */
    @Override
    public void soldOut(final ProxyGoods proxyGoods) {
        if (isViewAttached()){
            // The view is captured once so the anonymous callback can use it. The callback still
            // re-checks isViewAttached, because the response arrives later and the view may be
            // gone by then.
            final ProxyGoodsView view = getView();
            // the goods ids are sent as a JSON array
            Call<EmptyResultClientResponse> call=view.createApiService(ApiServiceClient.class).goodsDelete4Proxy(Application.getAccessToken(),Application.getUID(),11,"["+proxyGoods.getId()+"]");
            if (call!=null){
                view.showWaitDialog();
                call.enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        // The cast relies on the callback handing back the response type of this
                        // call.
                        handleSuccess((EmptyResultClientResponse)result);
                    }

                    public void handleSuccess(EmptyResultClientResponse result) {
                        if (isViewAttached()){
                            view.hideWaitDialog();
                            // The caller's item is changed in place, and notifyDataChanged then
                            // redraws from that same object, so no list reload is made.
                            proxyGoods.setProxyProductId(0);
                            proxyGoods.setHasOnShelves(false);
                            Application.showToastShort("删除成功");
                            view.notifyDataChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On failure the server message is toasted, the dialog is closed and the
                        // item is left as it was.
                        if (isViewAttached()){
                            Application.showToastShort(message);
                            view.hideWaitDialog();
                        }
                    }
                });
            }
        }
    }

    /**
     * Follows the same flow as soldOut with the putaway endpoint. For example, a response with ids
     * [42] makes 42 the item's proxy product id and marks the item on shelves.
     */
    @Override
    public void putaway(final ProxyGoods proxyGoods) {
        if (isViewAttached()){
            final ProxyGoodsView view = getView();
            Call<PutawayResultResponse> call=view.createApiService(ApiServiceClient.class).goodsPutaway4Proxy(Application.getAccessToken(),Application.getUID(),11,"["+proxyGoods.getId()+"]");
            if (call!=null){
                view.showWaitDialog();
                call.enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        handleSuccess((PutawayResultResponse) result);
                    }
                    public void handleSuccess(PutawayResultResponse result) {
                        if (isViewAttached()){
                            view.hideWaitDialog();
                            Application.showToastShort("添加成功");
                            // Only the first returned id is read, matching the single goods id
                            // that was sent.
                            proxyGoods.setProxyProductId(result.getData().getIds().get(0));
                            proxyGoods.setHasOnShelves(true);
                            view.notifyDataChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (isViewAttached()){
                            Application.showToastShort(message);
                            view.hideWaitDialog();
                        }
                    }
                });
            }
        }
    }
}
