/*
 * Sends profile edits for the signed-in user (birthday, avatar image and gender) and keeps the
 * cached current user in step with each reply. Each method gets its request from the view's API
 * service and the application's token and uid. On success it updates the application's current
 * user before it notifies the view. Birthday and avatar requests start only with an attached view
 * and check again in their callbacks. The gender path shows a wait dialog and closes it on either
 * outcome.
 */
package com.m1248.android.vendor.account2;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.UpdateAvatarResultResponse;
import com.m1248.android.vendor.api.response.UpdateProfileResultResponse;
import com.m1248.android.vendor.model.User;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProfilePresenterImpl extends MvpBasePresenter<ProfileView> implements ProfilePresenter {
    @Override
    public void updateBirthday(String birthday) {
        // With no view attached nothing is sent, since the API service comes from the view.
        if (isViewAttached()){
            final ProfileView view=getView();
            view.createApiService(ApiServiceClient.class).updateProfileBirthday(birthday , Application.getAccessToken(),
                    Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient client) {
                    handleResponse((UpdateProfileResultResponse)client);
                }

                public void handleResponse(UpdateProfileResultResponse response){
                    // A reply that arrives after the view detaches is dropped, cache update
                    // included, so in that case the cached user keeps the old birthday.
                    if (isViewAttached()){
                        User currentUser=Application.getCurrentUser();
                        // The whole returned profile is merged, not just the birthday field.
                        currentUser.update(response.getData().getProfile());
                        Application.setCurrentUser(currentUser);
                        // No wait dialog is opened or closed on this path; the view only gets
                        // executeOnUpdateBirthday.
                        view.executeOnUpdateBirthday();
                    }
                }
                @Override
                public void onError(int code, String message) {
                    // A failure toast appears only while a view is attached; the cache stays
                    // unchanged.
                    if (isViewAttached()){
                        Application.showToastShort(message);
                    }
                }
            });
        }
    }

    @Override
    public void uploadAvatar(File file) {
        if (isViewAttached()){
            final ProfileView view=getView();
            view.createApiService(ApiServiceClient.class).uploadImage(RequestBody.create(MediaType.parse("image/*"),file),
                    RequestBody.create(MediaType.parse("text/plain"),Application.getAccessToken()),
                    RequestBody.create(MediaType.parse("text/plain"),Application.getUID()+"")).enqueue(
                    new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient client) {
                            handleResponse((UpdateAvatarResultResponse)client);
                        }

                        public void handleResponse(UpdateAvatarResultResponse response){
                            if (isViewAttached()){
                                User currentUser=Application.getCurrentUser();
                                // Only the avatar field is replaced here, while the birthday and
                                // gender edits merge the whole returned profile.
                                currentUser.setAvatar(response.getData().getAvatar());
                                Application.setCurrentUser(currentUser);
                                // The dialog is closed here and in onError; this method does not
                                // open it itself.
                                view.hideWaitDialog();
                                // updateUI follows the cache write, so the refreshed avatar can be
                                // read from the current user.
                                view.updateUI();
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            // The failure toast and the dialog close are skipped if the view has
                            // already detached.
                            if (isViewAttached()){
                                view.hideWaitDialog();
                                Application.showToastShort(message);
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void updateGender(User user) {
        final ProfileView view=getView();
        // Shown before the request is queued and closed in both callbacks.
        view.showWaitDialog();
        // Only the gender field of the passed User is sent; the returned profile then replaces the
        // cached fields.
        view.createApiService(ApiServiceClient.class).updateProfileGender(user.getGender(),Application.getAccessToken(),Application.getUID()).enqueue(
                new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient client) {
                        handleResponse((UpdateProfileResultResponse)((ResultClient)client));
                    }

                    public void handleResponse(UpdateProfileResultResponse response){
                        User currentUser=Application.getCurrentUser();
                        currentUser.update(response.getData().getProfile());
                        Application.setCurrentUser(currentUser);
                        view.hideWaitDialog();
                        // Called after the cache update, so the view can read the new gender from
                        // the current user.
                        view.executeOnUpdateGender();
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
