/*
 * Sends a gender change to the server and copies the returned profile into the cached current
 * user. The wait dialog opens before the request is queued and closes in both the success and the
 * error callback, so the view leaves the waiting state once a reply or a failure arrives. The view
 * then gets updateSuccess only after the cache is written.
 */
package com.m1248.android.vendor.account2;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.UpdateProfileResultResponse;
import com.m1248.android.vendor.model.User;

public class GenderPresenterImpl extends MvpBasePresenter<GenderView> implements GenderPresenter{

    @Override
    public void updateGender(int gender) {
        // Held in a final local so the anonymous callbacks can still reach it after this method
        // returns.
        final GenderView view=getView();
        view.showWaitDialog();
        // The request carries the gender plus the application's access token and uid.
        view.createApiService(ApiServiceClient.class).updateProfileGender(gender,Application.getAccessToken(),Application.getUID()).enqueue(
                new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient client) {
                        handleResponse((UpdateProfileResultResponse)((ResultClient)client));
                    }

                    public void handleResponse(UpdateProfileResultResponse response){
                        User currentUser=Application.getCurrentUser();
                        // The server's profile is merged into the cached user and stored back, so
                        // later readers of the current user see the new gender.
                        currentUser.update(response.getData().getProfile());
                        Application.setCurrentUser(currentUser);
                        Application.showToastShort("修改成功");
                        view.hideWaitDialog();
                        // Runs last, after the cache update and the dialog close.
                        view.updateSuccess();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On failure the server message is shown and the cached user is left as it
                        // was.
                        Application.showToastShort(message);
                        view.hideWaitDialog();
                    }
                }
        );
    }
}
