/*
 * Backs a goods detail screen. It loads the detail record, then drives putaway, sold-out, delete,
 * cancel-consignment and add-to-cart requests against either the self-offer endpoints or the proxy
 * endpoints. The state it shares is the args object, the last loaded detail result and the IM
 * account id. The detail load fills in the partner product id on args, and the putaway and delete
 * callbacks rewrite the proxy flag and target id, so later requests switch endpoints.
 * buildShareText, onResume and updateStatus read detailResult without a null check, so they expect
 * showDetailContent to have completed first.
 */
package com.m1248.android.vendor.goods;

import android.content.Context;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.AddToCartResultResponse;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetGoodsDetailResultResponse;
import com.m1248.android.vendor.api.response.GetIMInfoByPidResultResponse;
import com.m1248.android.vendor.api.response.PutawayResultResponse;
import com.m1248.android.vendor.api.result.GetGoodsDetailResult;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.ShopProduct;

import retrofit2.Call;

public class GoodsDetailPresenterImpl extends MvpBasePresenter<GoodsDetailView2> implements GoodsDetailView{
	/**
	 * Route and identity data for the screen, set through setArgs before any request. The detail,
	 * putaway and delete callbacks change it.
	 */
	private GoodsDetailArgs args;
	/**
	 * Last payload from showDetailContent; null until the first load succeeds.
	 */
	private GetGoodsDetailResult detailResult;
	/**
	 * Account id from the IM lookup in onStart, which getDescription returns; null until that
	 * lookup succeeds.
	 */
	private String imAccid;

	@Override
	public void setArgs(GoodsDetailArgs args) {
		this.args = args;
	}

	@Override
	public GetGoodsDetailResult getGoodsDetail() {
		return detailResult;
	}

	@Override
	public boolean isFavorite() {
		// True only when the args origin is -1; isLoaded applies the same test.
		return  args.getFrom()==-1;
	}

	@Override
	public PartnerShop getPartnerShop() {
		return detailResult!=null?detailResult.getPartnerShop():null;
	}

	@Override
	public String getShareUrl2(){
		// Returns the partner shop's name, not a URL; null when no detail is loaded or the detail
		// has no partner shop.
		return detailResult!=null && detailResult.getPartnerShop()!=null?detailResult.getPartnerShop().getName():null;

	}
	@Override
	public String buildShareText(Context context){
		// Takes the first available share URL: the detail's own when non-empty, else the shop
		// product's when one exists, else the base product's.
		return !TextUtils.isEmpty(detailResult.getShareUrl())?detailResult.getShareUrl():detailResult.getShopProduct()!=null?detailResult.getShopProduct().getShareUrl():detailResult.getProduct().getShareUrl();
	}

	@Override
	public String getTitle2() {
		// Empty string until a detail is loaded.
		return detailResult!=null?detailResult.getProduct().getTitle():"";
	}

	@Override
	public GoodsDetailArgs getArgs() {
		return args;
	}

	@Override
	public void showDetailContent() {
		// Shows loading, then requests the detail from the proxy endpoint when args marks a proxy
		// and from the plain endpoint otherwise. The boolean sent is true whenever the origin is
		// not -1.
		GoodsDetailView2 view=getView();
		view.showLoading();
		ApiServiceClient apiServiceClient=view.createApiService(ApiServiceClient.class);
		Call<GetGoodsDetailResultResponse> getDetail2=args.isHasProxy()?apiServiceClient.getGoodsDetail4Proxy(args.getTargetId(),args.getFrom()!=-1,Application.getAccessToken(),Application.getUID(),11):apiServiceClient.getGoodsDetail(args.getTargetId(),args.getFrom()!=-1,args.isFromAgent(),Application.getAccessToken(),Application.getUID(),11);
		getDetail2.enqueue(new BaseCallbackClient() {
			@Override
			public void onSuccess(ResultClient responseClient) {
				handleDetailResponse((GetGoodsDetailResultResponse) responseClient);
			}
			public void handleDetailResponse(GetGoodsDetailResultResponse response){
				if(isViewAttached()){
					// Caches the payload and sets the partner product id that later putaway,
					// sold-out and delete requests send. A partner product's own id wins over a
					// shop product's partner product id; if neither exists, args keeps its
					// previous value.
					detailResult=response.getData();
					if(detailResult.getPartnerProduct()!=null){
						args.setPartnerProductId(detailResult.getPartnerProduct().getId());
					}else if(detailResult.getShopProduct()!=null){
						args.setPartnerProductId(detailResult.getShopProduct().getPartnerProductId());
					}
					view.executeOnLoadDetail(response.getData());
					view.showContent();
				}
			}

			@Override
			public void onError(int errorCode, String errorMsg) {
				if(isViewAttached()){
					view.showError(errorMsg, errorCode);
				}
			}
		});
	}

	@Override
	public void onCreateView() {
		// Sends a putaway request for the current goods and does nothing while the view is
		// detached.
		if(isViewAttached()){
			GoodsDetailView2 view=getView();
			ApiServiceClient apiServiceClient=view.createApiService(ApiServiceClient.class);
			Call<PutawayResultResponse> putawayCall;
			// own offers go by target id, agent goods by partner product id
			if(!(args.isFromAgent()||args.isHasProxy())||args.getPartnerProductId()<=0){
				putawayCall=apiServiceClient.goodsPutaway4SelfOffer(Application.getAccessToken(),Application.getUID(),11,"["+args.getTargetId()+"]");
			}else{
				putawayCall=apiServiceClient.goodsPutaway4Proxy(Application.getAccessToken(),Application.getUID(),11,"["+args.getPartnerProductId()+"]");
			}
			if(putawayCall!=null){
				view.showWaitDialog();
				putawayCall.enqueue(new BaseCallbackClient() {
					@Override
					public void onSuccess(ResultClient responseClient) {
						handlePutawayResponse((PutawayResultResponse) responseClient);
					}
					public void handlePutawayResponse(PutawayResultResponse putawayResponse){
						if(isViewAttached()){
							// After an agent putaway the goods are treated as a proxy item. The
							// flag is set and, when the response returns ids, the first becomes
							// the target id, so showDetailContent, refreshDetail and onDestroyView
							// take their proxy branches afterwards.
							if(args.isFromAgent()&&args.getPartnerProductId()>0){
								args.setHasProxy(true);
								if(args.getPartnerProductId()>0 && putawayResponse.getData().getIds()!=null && putawayResponse.getData().getIds().size()>0){
									args.setTargetId(putawayResponse.getData().getIds().get(0));
								}
							}
							// Order on success: close the dialog, rebuild the bottom bar, refresh,
							// then report success.
							view.hideWaitDialog();
							view.setupBottomUI();
							view.refresh(true);
							view.onPutawaySuccess();
						}
					}
					@Override
					public void onError(int errorCode, String errorMsg) {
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
	public void refreshDetail() {
		// Takes the goods off sale rather than reloading the detail. Proxy goods are addressed by
		// partner product id and own offers by target id, each wrapped as a one-item list string.
		GoodsDetailView2 view=getView();
		ApiServiceClient apiServiceClient=view.createApiService(ApiServiceClient.class);
		Call<EmptyResultClientResponse> soldOutCall;
		if(args.isHasProxy()){
			soldOutCall=apiServiceClient.goodsSoldOut4Proxy(Application.getAccessToken(),Application.getUID(),11,"["+args.getPartnerProductId()+"]");
		}else{
			soldOutCall=apiServiceClient.goodsSoldOut4SelfOffer(Application.getAccessToken(),Application.getUID(),11,"["+args.getTargetId()+"]");
		}
		if(soldOutCall!=null){
			view.showWaitDialog();
			soldOutCall.enqueue(new BaseCallbackClient() {
				@Override
				public void onSuccess(ResultClient responseClient) {
					handleSoldOutResponse((EmptyResultClientResponse) responseClient);
				}
				public void handleSoldOutResponse(EmptyResultClientResponse soldOutResponse){
					if(isViewAttached()){
						view.hideWaitDialog();
						view.setupBottomUI();
						view.refresh(true);
						view.executeOnSoldOutSuccess();
						Application.showToastShort("下架成功");
					}
				}
				@Override
				public void onError(int errorCode, String errorMsg) {
					if(isViewAttached()){
						Application.showToastShort(errorMsg);
						view.hideWaitDialog();
					}
				}
			});
		}
	}

	@Override
	public void onDestroyView() {
		// Deletes the goods, choosing the endpoint by the proxy flag in the same way refreshDetail
		// does.
		if(isViewAttached()){
			GoodsDetailView2 view=getView();
			ApiServiceClient apiServiceClient=view.createApiService(ApiServiceClient.class);
			Call<EmptyResultClientResponse> deleteCall;
			if(args.isHasProxy()){
				deleteCall=apiServiceClient.goodsDelete4Proxy(Application.getAccessToken(),Application.getUID(),11,"["+args.getPartnerProductId()+"]");
			}else{
				deleteCall=apiServiceClient.goodsDelete4SelfOffer(Application.getAccessToken(),Application.getUID(),11,"["+args.getTargetId()+"]");
			}
			if(deleteCall!=null){
				view.showWaitDialog();
				deleteCall.enqueue(new BaseCallbackClient() {
					@Override
					public void onSuccess(ResultClient responseClient) {
						handleDeleteResponse((EmptyResultClientResponse) responseClient);
					}
					public void handleDeleteResponse(EmptyResultClientResponse deleteResponse){
						if(isViewAttached()){
							// Deleting a proxy item reverts args to the self-offer form: the flag
							// is cleared and the target id falls back to the product id, so the
							// next load asks for the base product.
							if(args.isHasProxy()){
								args.setHasProxy(false);
								args.setTargetId(args.getProductId());
							}
							view.hideWaitDialog();
							view.refresh(true);
							Application.showToastShort("删除成功");
							view.executeOnDeleteSuccess();
						}
					}
					@Override
					public void onError(int errorCode, String errorMsg) {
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
	public void onResume() {
		// Either shows the putaway-first dialog or opens the detail for the target id. Example:
		// origin 1, no proxy and product status 10 show the dialog with needPutawayFirst() true. A
		// shop product whose status is not 10 shows the dialog with whatever needPutawayFirst
		// returns. Any other case calls goGoodsDetail(targetId).
		if(isViewAttached()){
			GoodsDetailView2 view=getView();
			if(args.getFrom()==1 && !args.isHasProxy() && detailResult.getProduct().getStatus()==10){
				view.showNeedPutawayFirstDialog(needPutawayFirst());
			}else if(detailResult.getShopProduct()!=null && detailResult.getShopProduct().getStatus()!=10){
				view.showNeedPutawayFirstDialog(needPutawayFirst());
			}else {
				view.goGoodsDetail(args.getTargetId());
			}
		}
	}
	/**
	 * True only for origin 1. With a proxy, it is true when a shop product exists and its status
	 * is 30; without a proxy, it is true when the base product status is 10. Any other origin or
	 * status gives false.
	 */
	private boolean needPutawayFirst(){
		boolean isNeed=false;
		if(1==args.getFrom()){
			if(args.isHasProxy()){
				ShopProduct shopProduct=detailResult.getShopProduct();
				if(shopProduct!=null){
					switch (shopProduct.getStatus()){
						case 30:
							isNeed=true;
							break;
					}
				}
			}else{
				switch (detailResult.getProduct().getStatus()){
					case 10:
						isNeed=true;
						break;
				}
			}
		}
		return isNeed;
	}


	@Override
	public boolean isVisible() {
		// False only when a partner shop and a shop product are both present and the shop product
		// status is not 30; with no detail loaded it returns true.
		return detailResult==null ||detailResult.getPartnerShop()==null||detailResult.getShopProduct()==null||detailResult.getShopProduct().getStatus()== 30;
	}

	@Override
	public void onStart() {
		// Looks up the IM account by the product id, caches it in imAccid and passes it to the
		// view. A failed lookup leaves imAccid unchanged and shows nothing.
		GoodsDetailView2 view=getView();
		view.createApiService(ApiServiceClient.class).getIMInfoByPID(args.getProductId(),Application.getAccessToken(),Application.getUID())
				.enqueue(new BaseCallbackClient() {
					@Override
					public void onSuccess(ResultClient responseClient) {
						handleImInfoResponse((GetIMInfoByPidResultResponse) responseClient);
					}

					public void handleImInfoResponse(GetIMInfoByPidResultResponse response){
						if(isViewAttached()){
							imAccid=response.getData().getNetsea_to_accid();
							view.executeOnLoadIMInfo(imAccid);
						}
					}

					@Override
					public void onError(int errorCode, String errorMsg) {
						if(!isViewAttached()){

						}
					}
				});
	}

	@Override
	public String getDescription(){
		// Returns the IM account id cached by onStart, not a description; null until that lookup
		// succeeds.
		return imAccid;
	}

	@Override
	public void updateStatus(final int goodsId, int number, boolean buyInStore) {
		// Adds goodsId with the given quantity to the cart; it needs a loaded detail.
		final GoodsDetailView2 view=getView();
		ApiServiceClient apiServiceClient=view.createApiService(ApiServiceClient.class);
		// The partner product id is sent only for proxy goods with a shop product, else 0, and the
		// partner shop id is 0 when there is no partner shop. Example: proxy, partner product id
		// 5, partner shop 8 and shop product category 10 give source 30. With shop id 0 instead,
		// source is 10.
		final long parterProductId= (args.isHasProxy()&&detailResult.getShopProduct()!=null)?detailResult.getShopProduct().getPartnerProductId():0;
		final long partnerShopId=detailResult.getPartnerShop()!=null?detailResult.getPartnerShop().getId():0;
		// 30 or 40 (by shop product category) when bought through a partner shop, 10 otherwise
		int source=parterProductId>0&&partnerShopId>0?detailResult.getShopProduct()!=null&&detailResult.getShopProduct().getCategory()== 10?30:40:10;
		Call<AddToCartResultResponse> goodsDirectBuyCall=apiServiceClient.addCart(goodsId,number,buyInStore,parterProductId,partnerShopId,source,11,Application.getAccessToken(),Application.getUID());
		view.showWaitDialog();
		goodsDirectBuyCall.enqueue(new BaseCallbackClient() {
			@Override
			public void onSuccess(ResultClient responseClient) {
				handleAddToCartResponse((AddToCartResultResponse) responseClient);
			}
			// Like the other callbacks, this one is dropped once the view has detached.
			public void handleAddToCartResponse(AddToCartResultResponse addToCartResponse){
				if(isViewAttached()){
					// The view gets the cart result and goods id before the dialog closes.
					view.executeOnDirectBuy(addToCartResponse.getData(), goodsId);
					view.hideWaitDialog();
				}
			}
			@Override
			public void onError(int errorCode, String errorMsg) {
				if(isViewAttached()){
					Application.showToastShort(errorMsg);
					view.hideWaitDialog();
				}
			}
		});
	}

	@Override
	public boolean isLoaded() {
		// Same test as isFavorite: true only when the origin is -1.
		return args.getFrom()==-1;
	}

	@Override
	public boolean isOwner() {
		// True when the detail has a partner product with a positive product id and the user is
		// not a shop agent user; false when nothing is loaded.
		return detailResult!=null && detailResult.getPartnerProduct()!=null && detailResult.getPartnerProduct().getProductId()>0 &&!detailResult.isShopAgentUser();
	}



	@Override
	public void onPause() {
		// Sends a cancel-consignment request for the loaded partner product's product id, only
		// when that id is positive and the view is attached; otherwise it does nothing.
		if(detailResult!=null && detailResult.getPartnerProduct()!=null && detailResult.getPartnerProduct().getProductId()>0 && isViewAttached()){
			final GoodsDetailView2 view= getView();
			view.showWaitDialog();
			view.createApiService(ApiServiceClient.class).cancelConsignment(detailResult.getPartnerProduct().getProductId(),50,Application.getAccessToken(),Application.getUID(),11)
					.enqueue(new BaseCallbackClient() {
						@Override
						public void onSuccess(ResultClient responseClient) {
							handleCancelConsignmentResponse((EmptyResultClientResponse) responseClient);
						}
						public void handleCancelConsignmentResponse(EmptyResultClientResponse emptyResponse){
							if(isViewAttached()){
								// Refreshes with false here, where putaway, sold-out and delete
								// pass true.
								view.refresh(false);
								view.hideWaitDialog();
								Application.showToastShort(R.string.tip_cancel_consignment_success);
								view.executeOnCancelConsignment();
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

	@Override
	public long getStartTime() {
		// Returns the args product id, not a time.
		return args.getProductId();
	}

	@Override
	public long getEndTime() {
		// Returns the partner shop id, or -1 when there is no detail or no partner shop.
		return detailResult!=null&&detailResult.getPartnerShop()!=null?detailResult.getPartnerShop().getId():-1;
	}

}
