/*
 * Drives the goods management list. It builds the page request for own goods or proxy goods, on or
 * off sale, and sends per-item sold-out, putaway, delete and cancel-consignment requests. toFrom 0
 * selects the self-offer endpoints keyed by the goods id, and any other value selects the proxy
 * endpoints keyed by the partner product id. Each action shows a wait dialog; on success it hands
 * the same Goods object back to the view, and on error it shows the message as a toast. Callbacks
 * do nothing once the view is detached.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.response.PutawayResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.User;

import retrofit2.Call;

import rx.Observable;

public class GoodsListPresenterImpl2 extends ClientListPresenterImpl<GetBaseListPageResultV2<Goods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>,GoodsListView2<GetBaseListPageResultV2<Goods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>>>
		implements GoodsListPresenter2<GetBaseListPageResultV2<Goods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>,GoodsListView2<GetBaseListPageResultV2<Goods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>>>{

	@Override
	public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> createGoodsListObservable(int toFrom, int status, ApiService apiService, int pageNumber, int pageSize) {
		// The request client comes from the view.
		ApiServiceClient apiServiceClient=((GoodsListView2<GetBaseListPageResultV2<Goods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>>)getView()).createApiService(ApiServiceClient.class);
		Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> observable;
		// Own goods: status 0 requests the on-offer list and any other status the sold-out list,
		// both with the fixed 20. Proxy goods use one endpoint for both, passing 10 for status 0
		// and 20 otherwise.
		if(toFrom==0){
			observable=status==0?apiServiceClient.getGoodsMgrGoodsList4SelfOnOffer(Application.getAccessToken(),Application.getUID(),20,pageNumber,pageSize):apiServiceClient.getGoodsMgrGoodsList4SelfSoldOut(Application.getAccessToken(),Application.getUID(),20,pageNumber,pageSize);
		}else {
			// Requires a logged-in current user, whose shop id scopes the proxy list.
			User currentUser=Application.getCurrentUser();
			observable=status==0? apiServiceClient.getGoodsMgrGoodsList4Proxy(Application.getAccessToken(),Application.getUID(),currentUser.getShopId(),10,pageNumber,pageSize):apiServiceClient.getGoodsMgrGoodsList4Proxy(Application.getAccessToken(),Application.getUID(),currentUser.getShopId(),20,pageNumber,pageSize);
		}
		return observable;
	}

	@Override
	public void soldOut(int toFrom, int status,  final Goods goods) {
		final GoodsListView2 goodsListView2= (GoodsListView2) getView();
		ApiServiceClient apiServiceClient=goodsListView2.createApiService(ApiServiceClient.class);
		Call<EmptyResultClientResponse> soldOutCall;
		// Example: toFrom 0 with goods id 42 sends "[42]" to the self-offer endpoint, while toFrom
		// 1 with partner product id 7 sends "[7]" to the proxy endpoint.
		if(toFrom==0){
			soldOutCall=apiServiceClient.goodsSoldOut4SelfOffer(Application.getAccessToken(),Application.getUID(),11,"["+goods.getId()+"]");
		}else{
			soldOutCall=apiServiceClient.goodsSoldOut4Proxy(Application.getAccessToken(),Application.getUID(),11,"["+goods.getPartnerProductId()+"]");
		}
		if(soldOutCall!=null){
			goodsListView2.showWaitDialog();
			soldOutCall.enqueue(new BaseCallbackClient() {
				@Override
				public void onSuccess(ResultClient responseClient) {
					handleSoldOutResponse((EmptyResultClientResponse) responseClient);
				}
				public void handleSoldOutResponse(EmptyResultClientResponse soldOutResponse){
					if(isViewAttached()){
						goodsListView2.hideWaitDialog();
						// The view receives the original Goods instance, so it can find and change
						// that row.
						goodsListView2.executeOnSoldOutSuccess(goods);
					}
				}
				@Override
				public void onError(int errorCode, String errorMsg) {
					if(isViewAttached()){
						Application.showToastShort(errorMsg);
						goodsListView2.hideWaitDialog();
					}
				}
			});
		}
	}

	@Override
	public void putaway(int toFrom, int status, final Goods goods) {
		final GoodsListView2 goodsListView2= (GoodsListView2) getView();
		ApiServiceClient apiServiceClient=goodsListView2.createApiService(ApiServiceClient.class);
		Call<PutawayResultResponse> putawayCall;
		// Routed like soldOut. Unlike the detail presenter, this one does not read the returned
		// ids.
		if(toFrom==0){
			putawayCall=apiServiceClient.goodsPutaway4SelfOffer(Application.getAccessToken(),Application.getUID(),11,"["+goods.getId()+"]");
		}else{
			putawayCall=apiServiceClient.goodsPutaway4Proxy(Application.getAccessToken(),Application.getUID(),11,"["+goods.getPartnerProductId()+"]");
		}
		if(putawayCall!=null){
			goodsListView2.showWaitDialog();
			putawayCall.enqueue(new BaseCallbackClient() {
				@Override
				public void onSuccess(ResultClient responseClient) {
					handlePutawayResponse((PutawayResultResponse) responseClient);
				}
				public void handlePutawayResponse(PutawayResultResponse putawayResponse){
					if(isViewAttached()){
						goodsListView2.hideWaitDialog();
						goodsListView2.executeOnPutawaySuccess(goods);
					}
				}
				@Override
				public void onError(int errorCode, String errorMsg) {
					if(isViewAttached()){
						Application.showToastShort(errorMsg);
						goodsListView2.hideWaitDialog();
					}
				}
			});
		}
	}


	@Override
	public void delete(int toFrom, int status, final Goods goods) {
		final GoodsListView2 goodsListView2= (GoodsListView2) getView();
		ApiServiceClient apiServiceClient=goodsListView2.createApiService(ApiServiceClient.class);
		Call<EmptyResultClientResponse> deleteCall;
		// Routed like soldOut; only the wait dialog and the view callback follow success.
		if(toFrom==0){
			deleteCall=apiServiceClient.goodsDelete4SelfOffer(Application.getAccessToken(),Application.getUID(),11,"["+goods.getId()+"]");
		}else{
			deleteCall=apiServiceClient.goodsDelete4Proxy(Application.getAccessToken(),Application.getUID(),11,"["+goods.getPartnerProductId()+"]");
		}
		if(deleteCall!=null){
			goodsListView2.showWaitDialog();
			deleteCall.enqueue(new BaseCallbackClient() {
				@Override
				public void onSuccess(ResultClient responseClient) {
					handleDeleteResponse((EmptyResultClientResponse) responseClient);
				}
				public void handleDeleteResponse(EmptyResultClientResponse deleteResponse){
					if(isViewAttached()){
						goodsListView2.hideWaitDialog();
						goodsListView2.executeOnDeleteSuccess(goods);
					}
				}
				@Override
				public void onError(int errorCode, String errorMsg) {
					if(isViewAttached()){
						Application.showToastShort(errorMsg);
						goodsListView2.hideWaitDialog();
					}
				}
			});
		}
	}

	@Override
	public void cancelConsignment3(final Goods goods) {
		// Cancels the consignment by the goods id, not the partner product id, and only while the
		// view is attached.
		if(isViewAttached()){
			final GoodsListView2 view= (GoodsListView2) getView();
			view.showWaitDialog();
			view.createApiService(ApiServiceClient.class).cancelConsignment(goods.getId(),50,Application.getAccessToken(),Application.getUID(),11)
					.enqueue(new BaseCallbackClient() {
						@Override
						public void onSuccess(ResultClient responseClient) {
							handleCancelConsignmentResponse((EmptyResultClientResponse) responseClient);
						}
						public void handleCancelConsignmentResponse(EmptyResultClientResponse emptyResponse){
							if(isViewAttached()){
								// The proxy flag is cleared before the view is notified, so the
								// view sees the updated item.
								goods.setProxyPartnerProduct(false);
								view.executeOnCancelConsignment(goods);
								view.hideWaitDialog();
								Application.showToastShort(R.string.tip_cancel_consignment_success);
							}
						}
						@Override
						public void onError(int errorCode, String errorMsg) {
							if(isViewAttached()){
								view.hideWaitDialog();
								Application.showToastShort(errorMsg);
							}
						}
					});
		}

	}
}
