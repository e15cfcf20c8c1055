/*
 * Loads and deletes the current user's search history through the remote API and hands the results
 * to SearchHistoryView. Each method asks the attached view for an ApiServiceClient, sends the
 * access token and UID held by Application, and answers in an anonymous callback. The reply comes
 * back after the call has returned, so every handler checks isViewAttached again before touching
 * the view.
 */
package com.m1248.android.vendor.search;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetSearchHistoryResultResponse;

public class SearchHistoryPresenterImpl extends MvpBasePresenter<SearchHistoryView> implements SearchHistoryPresenter {

    @Override
    public void loadSearchHistory() {
        // With no view attached nothing is requested, since both the API service and the result
        // target come from the view.
        if(isViewAttached()){
            final SearchHistoryView view=getView();
            ApiServiceClient service=view.createApiService(ApiServiceClient.class);
            service.getSearchHistory(
                    Application.getAccessToken(),Application.getUID())
                    .enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient response) {
                    // The cast relies on getSearchHistory answering with a
                    // GetSearchHistoryResultResponse; any other type would throw
                    // ClassCastException here.
                    handleHistory((GetSearchHistoryResultResponse) response);
                }

                public void handleHistory(GetSearchHistoryResultResponse response){
                    // The view captured at request time may have detached while the call was in
                    // flight, and then the callback is skipped.
                    if(isViewAttached()){
                        view.executeOnLoadHistory(response.getData().getSearchKeywordList());
                    }
                }


                @Override
                public void onError(int code, String errDesc) {
                    if(isViewAttached()){

                    }

                }
            });
        }
    }

    @Override
    public void clearSearchHistory() {
        if(isViewAttached()){
            final SearchHistoryView view=getView();
            ApiServiceClient service=view.createApiService(ApiServiceClient.class);
            service.deleteAllSearchHistory(
                    Application.getAccessToken(),Application.getUID())
                    .enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    handleDelete((EmptyResultClientResponse)result);
                }

                public void handleDelete(EmptyResultClientResponse response) {
                    if(isViewAttached()){
                        // Only a successful delete reaches the view; the empty response carries
                        // nothing to pass on.
                        view.executeOnDeleteSuccess();
                    }
                }

                @Override
                public void onError(int code, String errDesc) {
                    if(isViewAttached()){
                        // A failed delete is reported only as a short toast with the server's
                        // description.
                        Application.showToastShort(errDesc);
                    }
                }
            });
        }
    }
}
