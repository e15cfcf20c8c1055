/*
 * Loads the material category list from the API, using the stored access token and uid and the
 * constant 11, and passes it to the attached view. The view supplies the Retrofit service and
 * receives either the list or the error code and message, and on error a toast also shows the
 * message. Nothing is requested without an attached view, and a reply that arrives after the view
 * detached is ignored.
 */
package com.m1248.android.vendor.materialcategory;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.GetMaterialCategoryResultResponseV2;

import retrofit2.Call;

public class CategoryPresenterImpl extends MvpBasePresenter<CategoryView> implements CategoryPresenter {

    @Override
    public void loadCategories() {
        if (isViewAttached()) {
            final CategoryView view = getView();
            ApiServiceClient serviceClient = view.createApiService(ApiServiceClient.class);
            Call<GetMaterialCategoryResultResponseV2> call = serviceClient.getMaterialCategoryList(Application.getAccessToken(), Application.getUID(), 11);
            call.enqueue(new BaseCallbackClient<GetMaterialCategoryResultResponseV2>() {
                @Override
                public void onSuccess(GetMaterialCategoryResultResponseV2 result) {
                    handleCategories(result);
                }

                @Override
                public void onError(int code, String msg) {
                    if (isViewAttached()) {
                        view.executeOnLoadCategoryError(code, msg);
                        Application.showToastShort(msg);
                    }
                }

                public void handleCategories(GetMaterialCategoryResultResponseV2 response) {
                    if (isViewAttached()) {
                        // The category list sits two levels deep: the response's data, then that
                        // object's data field.
                        view.executeOnLoadCategory(response.getData().getData());
                    }
                }
            });
        }

    }
}
