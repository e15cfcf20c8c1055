/*
 * Loads a shop's material categories and hands them to the attached CategoryView. If the view is
 * detached at call time, nothing is requested. Otherwise a Retrofit call is built from the view's
 * API service with the shop id, access token and user id, and enqueued. On success the list is
 * passed to the view if it is still attached.
 */
package com.m1248.android.vendor.presenter.category;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetMaterialCategoryResultResponse;
import com.m1248.android.vendor.api.result.GetMaterialCategoryResult;

import retrofit2.Call;

public class CategoryPresenterImpl extends MvpBasePresenter<CategoryView> implements CategoryPresenter {

    @Override
    public void loadCategories(long shopId) {
        // The whole request is skipped when no view is attached, so a call made after detaching
        // does nothing.
        if (isViewAttached()) {
            final CategoryView materialCategoryView = getView();
            Call<GetMaterialCategoryResultResponse> call = materialCategoryView.createApiService(ApiServiceClient.class).getDiscoverShopMaterialCategory(shopId, Application.getAccessToken(), Application.getUID());
            call.enqueue(new BaseCallbackClient() {

                @Override
                public void onSuccess(ResultClient response) {
                    // The base callback hands back a ResultClient, which is cast to the response
                    // type this call declares.
                    handleCategoryResponse((GetMaterialCategoryResultResponse) response);
                }

                @Override
                public void onError(int code, String message) {
                    if (!isViewAttached()) return;
                }

                public void handleCategoryResponse(GetMaterialCategoryResultResponse response) {
                    if (isViewAttached()) {
                        // getData() is cast to GetMaterialCategoryResult to reach its ArrayList of
                        // categories, which the view takes as is.
                        materialCategoryView.executeOnLoadCategory(((GetMaterialCategoryResult) response.getData()).getCategoryList());
                    }

                }

            });
        }
    }

}
