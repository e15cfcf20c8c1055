/*
 * Sends a nickname change to the server and copies the returned profile into the cached current
 * user. The wait dialog opens before the request is queued and closes in both the success and the
 * error callback, so the view never stays waiting after a reply or a failure. The view gets
 * updateSuccess only after the cache is written.
 */
package com.m1248.android.vendor.account2;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.UpdateProfileResultResponse;
import com.m1248.android.vendor.model.User;

public class NicknamePresenterImpl extends MvpBasePresenter<NicknameView> implements NicknamePresenter{

    @Override
    public void updateNickname(String nickname) {
        // Held in a final local so the anonymous callbacks can reach it after this method returns.
        final NicknameView view=getView();
        view.showWaitDialog();
        view.createApiService(ApiServiceClient.class).updateProfileNickname(nickname,Application.getAccessToken(),Application.getUID()).enqueue(
                new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient client) {
                        handleResponse((UpdateProfileResultResponse)((ResultClient)client));
                    }

                    public void handleResponse(UpdateProfileResultResponse response){
                        User currentUser=Application.getCurrentUser();
                        // The returned profile is merged into the cached user and stored back, so
                        // later readers of the current user see the new nickname.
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
