/*
 * Drives a partner application screen: it asks the server for a verification code and submits the
 * application form, reporting results to the attached view. Each code request picks a delivery
 * mode and a second argument from a six-step rotation kept in smsType, so successive requests
 * alternate text and voice while the second value climbs 10, 20, 30 before wrapping. A successful
 * submission stores the returned partner record app-wide. It fills in the current user's mobile
 * number only when that number was empty.
 */
package com.m1248.android.vendor.account;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.ApplyShopResultResponse;
import com.m1248.android.vendor.api.response.GetRegCodeResultClientResponse;
import com.m1248.android.vendor.model.User;

public class ApplyPartnerPresenterImpl extends MvpBasePresenter<ApplyPartnerView> implements ApplyPartnerPresenter {
    //第一条 "text","10"
    //第二条 "voice"  "10"
    //第三条 "text"  "20"
    //第四条 "voice"  "20"
    //第五条 "text"  "30"
    //第六条 "voice"  "30"
    private int smsType;

    @Override
    public void sendRegCode(String headMobile) {
        ApplyPartnerView view = getView();
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        String sendType="text";
        String ignored="10";
        // smsType selects one of six (type, value) pairs; any value outside 0..5 matches no case
        // and keeps the text/10 defaults set just above.
        switch (smsType){
            case 0:sendType="text";ignored="10";break;
            case 1:sendType="voice";ignored="10";break;
            case 2:sendType="text";ignored="20";break;
            case 3:sendType="voice";ignored="20";break;
            case 4:sendType="text";ignored="30";break;
            case 5:sendType="voice";ignored="30";break;
        }
        // Signals the start of a request before the call is enqueued; the outcome arrives later
        // through executeRequestSuccess or executeRequestCodeFailure.
        view.startRequestingCode();
        apiService.verifySmsPartner(headMobile, sendType, ignored).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleRegCode((GetRegCodeResultClientResponse) client);
            }

            public void handleRegCode(GetRegCodeResultClientResponse response) {
                // Callbacks arrive after the network round trip, so the view is checked again; a
                // detached view receives nothing.
                if (isViewAttached()) {
                    view.executeRequestSuccess(response.getData());
                }
            }

            @Override
            public void onError(int statusCode, String message) {
                if (isViewAttached()) {
                    view.executeRequestCodeFailure(message);
                }
            }
        });
        // The rotation advances as soon as the request is queued, not on its outcome: after the
        // sixth call smsType goes from 5 to 6 and wraps to 0, so the seventh request is again
        // text/10.
        smsType++;
        if(smsType>5){
            smsType=0;
        }
    }

    @Override
    public void submitApply(String streetName, String detailAddress, String partnerName, int gender, int majorCateId, int minorCateId, String mobile, String regCode) {
        ApplyPartnerView view = getView();
        view.showWaitDialog();
        // The logged-in user's access token and uid from Application are sent after the form
        // fields.
        view.createApiService(ApiServiceClient.class).submitApplyPartner(streetName,detailAddress,partnerName,gender,majorCateId,minorCateId,mobile,regCode, Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleApplyResult((ApplyShopResultResponse) client);
            }

            public void handleApplyResult(ApplyShopResultResponse response) {
                if (isViewAttached()) {
                    // The returned partner record is stored app-wide before the view is notified.
                    Application.setPartner(response.getData().getPartner());
                    User curUser = Application.getCurrentUser();
                    // The mobile number from the response is copied only when a current user
                    // exists and has none, so an existing number is left untouched.
                    if (curUser != null && TextUtils.isEmpty(curUser.getMobile())) {
                        curUser.setMobile(response.getData().getMobile());
                        Application.setCurrentUser(curUser);
                    }
                    view.executeOnSubmitSuccess();
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int statusCode, String message) {
                // On failure the wait dialog closes and the server message is shown as a toast;
                // the view gets no failure callback.
                if (isViewAttached()) {
                    view.hideWaitDialog();
                    Application.showToastShort(message);
                }
            }
        });
    }
}
