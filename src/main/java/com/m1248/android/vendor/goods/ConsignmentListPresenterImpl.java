/*
 * Sends three independent consignment requests through the attached view's ApiServiceClient and
 * reports the results back to ConsignmentListView. Each method reads the view once into a final
 * local for its callback. It checks isViewAttached before sending and again when the callback
 * runs, so a screen detached mid-request receives nothing. List paging is inherited from
 * ClientListPresenterImpl, and cancelConsignment2 reuses it by calling refresh on success.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.response.GetConsignmentSloganResultResponse;
import com.m1248.android.vendor.api.response.GetProxyCountResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.Goods;

public class ConsignmentListPresenterImpl extends ClientListPresenterImpl<GetBaseListPageResultV2<Goods>,
		GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>,
		ConsignmentListView>
implements ConsignmentListPresenter{

	@Override
	public void cancelConsignment2(final Goods goods) {
		// Without an attached view there is nothing to build the API client from, so the call is
		// dropped with no feedback.
		if(!isViewAttached())return;
		final ConsignmentListView view = getView();
		// The wait dialog opened here is closed on both the success and error paths, but only
		// while the view is still attached.
		view.showWaitDialog();
		view.createApiService(ApiServiceClient.class)
				.cancelConsignment(goods.getId(),
						50,
						Application.getAccessToken(),
						Application.getUID(), 11)
				.enqueue(new BaseCallbackClient<EmptyResultClientResponse>() {
							@Override
							public void onSuccess(EmptyResultClientResponse result) {
								handleResponse(result);
							}

							public void handleResponse(EmptyResultClientResponse result) {
								if(isViewAttached()){
									// Reloads the list after the server has accepted the
									// cancellation, then closes the dialog.
									view.refresh(false);
									view.hideWaitDialog();
								}
							}

							@Override
							public void onError(int code, String errorMsg) {
								if(isViewAttached()){
									view.hideWaitDialog();
									Application.showToastShort(errorMsg);
								}
							}
						});

	}


	@Override
	public void loadSlogan() {
		if(!isViewAttached())return;
		final ConsignmentListView view = getView();
		view.createApiService(ApiServiceClient.class)
				.getConsignmentSlogan(Application.getAccessToken(),
						Application.getUID(), 11).enqueue(new BaseCallbackClient<GetConsignmentSloganResultResponse>() {
					@Override
					public void onSuccess(GetConsignmentSloganResultResponse result) {
						handleResponse(result);
					}

					public void handleResponse(GetConsignmentSloganResultResponse result) {
						// A response without a partner shop leaves the view's slogan untouched
						// instead of passing anything to it.
						if (isViewAttached()&&result.getData().getPartnerShop()!=null) {
							view.executeOnLoadSlogan(result.getData().getPartnerShop().getShareProxyDesc());
						}
					}

					@Override
					public void onError(int code, String errorMsg) {
						if(!isViewAttached())return;
					}
				});
	}


	@Override
	public void loadProxyCount() {
		if(!isViewAttached())return;
		final ConsignmentListView view = getView();
		view.createApiService(ApiServiceClient.class)
				.getProxyCount(Application.getAccessToken(),
						Application.getUID())
				.enqueue(new BaseCallbackClient<GetProxyCountResultResponse>() {
					@Override
					public void onSuccess(GetProxyCountResultResponse result) {
						handleResponse(result);
					}

					public void handleResponse(GetProxyCountResultResponse result) {
						if(isViewAttached()){
							view.executeOnLoadProxyCount(result.getData().getCount());
						}
					}

					@Override
					public void onError(int code, String errorMsg) {
						if(isViewAttached()){
							// The server's error message is handed to the view, which decides how
							// to show the failed count.
							view.executeOnLoadProxyCountError(errorMsg);
						}
					}
				});
	}
}
