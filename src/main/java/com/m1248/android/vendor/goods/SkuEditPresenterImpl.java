/*
 * Saves the consignment settings for one goods item. It serializes the SKU spec list to JSON with
 * Gson and sends it with the goods id through the view's ApiServiceClient. The wait dialog shown
 * before the request is hidden on both outcomes. Success calls executeOnSetSuccess, and failure
 * shows the server message as a short toast.
 */
package com.m1248.android.vendor.goods;

import com.google.gson.Gson;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.SKUSpecs;

import java.util.List;

public class SkuEditPresenterImpl extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<SkuEditView>
	implements SkuEditPresenter{

	@Override
	public void setConsignment2(final Goods goods, List<SKUSpecs> specsList) {
		if(!isViewAttached())return;
		final SkuEditView view = getView();
		view.showWaitDialog();
		view.createApiService(ApiServiceClient.class)
				.setConsignment(goods.getId(),
						new Gson().toJson(specsList),
						Application.getAccessToken(),
						Application.getUID(),
						11,
						50)
				.enqueue(new BaseCallbackClient<EmptyResultClientResponse>() {
							@Override
							public void onSuccess(EmptyResultClientResponse result) {
								handleResponse(result);
							}

							public void handleResponse(EmptyResultClientResponse result) {
								if(isViewAttached()){
									view.hideWaitDialog();
									view.executeOnSetSuccess();
								}
							}

							// Like onSuccess, this path checks isViewAttached before
							// touching the captured view.
							@Override
							public void onError(int code, String errorMsg) {
								if(isViewAttached()){
									view.hideWaitDialog();
									Application.showToastShort(errorMsg);
								}
							}
						});


	}
}
