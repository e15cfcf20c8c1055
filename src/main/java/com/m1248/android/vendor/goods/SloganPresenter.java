/*
 * Loads and saves the consignment share slogan for SloganView through the clearImages and
 * selectImage methods. clearImages fetches the slogan under a loading state, then shows either the
 * content or an error. selectImage saves the given text under a wait dialog. On success it shows a
 * fixed toast and returns the same text to the view. Both methods read the view once into a final
 * local and recheck isViewAttached inside their callbacks.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.GetConsignmentSloganResultResponse;

public class SloganPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<SloganView>
		implements ImageSelectPresenter{

	@Override
	public void clearImages() {
		if(!isViewAttached())return;
		final SloganView view = getView();
		view.showLoading();
		view.createApiService(ApiServiceClient.class)
				.getConsignmentSlogan(Application.getAccessToken(),
						Application.getUID(),
						11)
				.enqueue(new BaseCallbackClient<GetConsignmentSloganResultResponse>() {
					@Override
					public void onSuccess(GetConsignmentSloganResultResponse result) {
						handleResponse(result);
					}

					public void handleResponse(GetConsignmentSloganResultResponse result) {
						if (isViewAttached()) {
							// Without a partner shop no slogan is passed, but showContent still
							// runs so the loading state ends.
							if(result.getData().getPartnerShop()!=null){
								view.executeOnLoadSlogan(result.getData().getPartnerShop().getShareProxyDesc());
							}
							view.showContent();
						}
					}

					@Override
					public void onError(int code, String errorMsg) {
						if (isViewAttached()) {
							view.showError(errorMsg, code);
						}
					}
				});
	}

	@Override
	public void selectImage(final String slogan) {
		if(!isViewAttached())return;
		final SloganView view = getView();
		view.showWaitDialog();
		view.createApiService(ApiServiceClient.class)
				.saveConsignmentSlogan(Application.getAccessToken(),
						Application.getUID(),
						20,
						slogan,
						null, null)
				.enqueue(new BaseCallbackClient<GetConsignmentSloganResultResponse>() {
							@Override
							public void onSuccess(GetConsignmentSloganResultResponse result) {
								handleResponse(result);
							}

							public void handleResponse(GetConsignmentSloganResultResponse result) {
								if (isViewAttached()) {
									view.hideWaitDialog();
									Application.showToastShort("修改成功");
									// The slogan handed back is the one that was sent, not one
									// read from the response.
									view.executeOnSaveSuccess(slogan);
								}
							}

							@Override
							public void onError(int code, String errorMsg) {
								if (isViewAttached()) {
									view.hideWaitDialog();
									Application.showToastShort(errorMsg);
								}
							}
						});
	}
}
