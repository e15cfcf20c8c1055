/*
 * Requests and checks the verification code needed before the payment password changes.
 * sendVerifyCode picks a delivery channel and business type from a rotating index, tells the view
 * a request has started, enqueues the request and then advances the index. verifyCode sends the
 * entered code and passes the server's result to the view.
 */
package com.m1248.android.vendor.accountbind;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetRegResultResponse;
import com.m1248.android.vendor.api.response.VerifyChangePwdCodeResultResponse;

public class ChangePayPwdCodePresenterImpl extends MvpBasePresenter<ChangePayPwdCodeView> implements ChangePayPwdCodePresenter
{
    /**
     * Selects one of six send and biz combinations, numbered 0 to 5. It belongs to the presenter
     * instance, so the rotation restarts with a new presenter.
     */
    private int codeTypeIndex;

    @Override
    public void sendVerifyCode(String purpose)
    {
        final ChangePayPwdCodeView view = getView();

        // A null or empty purpose returns before any view call or request and leaves the index
        // unchanged.
        if (TextUtils.isEmpty(purpose))
        {
            return;
        }
        final ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        // These defaults match case 0 and are kept if the index holds a value outside 0 to 5.
        String sendType = "text";
        String bizType = "10";
        // cycles through text/voice delivery and the three biz types on each request
        switch (codeTypeIndex)
        {
            case 0:
                sendType = "text";
                bizType = "10";
                break;
            case 1:
                sendType = "voice";
                bizType = "10";
                break;
            case 2:
                sendType = "text";
                bizType = "20";
                break;
            case 3:
                sendType = "voice";
                bizType = "20";
                break;
            case 4:
                sendType = "text";
                bizType = "30";
                break;
            case 5:
                sendType = "voice";
                bizType = "30";
                break;
        }

        view.startRequestingCode();
        apiService.getVerifyChangePayPwdSmsCode(purpose, sendType, bizType,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient()
        {
            @Override
            public void onSuccess(ResultClient r)
            {
                GetRegResultResponse response =(GetRegResultResponse) r;
                // Uses the view captured at call time and its isAvailable check rather than
                // isViewAttached.
                if (view != null && view.isAvailable())
                {
                    view.executeRequestSuccess(response.getData());
                }

            }

            @Override
            public void onError(int errorCode, String reason)
            {
                if (view != null && view.isAvailable())
                {
                    view.executeRequestCodeFailure(reason);
                }
            }
        });

        // The index moves on right after enqueueing, whether or not the request later succeeds.
        // Example: six calls give text/10, voice/10, text/20, voice/20, text/30 and voice/30, and
        // the seventh wraps back to text/10.
        codeTypeIndex++;
        if (codeTypeIndex > 5)
        {
            codeTypeIndex = 0;
        }
    }

    @Override
    public void verifyCode(String verifyCode) {
        final ChangePayPwdCodeView view=getView();

        view.showWaitDialog();

        ApiServiceClient apiService =view.createApiService(ApiServiceClient.class);


        // Both callbacks use the captured view directly and hide the wait dialog on either
        // outcome.
        apiService.verifyChangePayPwdCode(verifyCode, Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient()
        {
            @Override
            public void onSuccess(ResultClient r)
            {
                VerifyChangePwdCodeResultResponse response =(VerifyChangePwdCodeResultResponse)r;
                view.executeVerifyCode(response.getData());
                view.hideWaitDialog();
            }

            @Override
            public void onError(int errorCode, String reason)
            {
                Application.showToastShort(reason);
                view.hideWaitDialog();
            }
        });
    }
}
