/*
 * Tracks whether the signed-in user's WeChat account is linked and drives the linking steps.
 * loadBindState asks the server for the linked WeChat user and keeps a state code plus that user
 * for getWechatNickname. requestWechatAuth sends an OAuth request through the WeChat SDK, and
 * bindWechat3 sends an authorization code to the server to link the account. The three paths share
 * bindState: loading sets STATE_LOADING, a load reply sets bound or unbound, a bind success sets
 * bound, and errors set STATE_FAILED.
 */
package com.m1248.android.vendor.account2;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetWechatInfoResultResponse;
import com.m1248.android.vendor.api.result.GetWechatInfoResult;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatBindPresenterImpl extends MvpBasePresenter<WechatBindView> implements WechatBindPresenter{

    /**
     * Starts at 0, which matches none of the STATE_ constants (1 to 4) until the first load or
     * bind sets it.
     */
    private int bindState;

    /**
     * Last WeChat user taken from a load reply; replaced only when a reply carries data, and read
     * by getWechatNickname.
     */
    private GetWechatInfoResult.WechatUser wechatUser;

    /**
     * SDK handle created on the first auth request and reused after that.
     */
    private IWXAPI wxApi;

    @Override
    public int getBindState() {
        return bindState;
    }

    @Override
    public void loadBindState() {
        // The STATE_LOADING guard stops a second load from starting while one is in flight. The
        // state is set before queueing, so a repeat call during the request is skipped.
        if (isViewAttached()&&bindState!=STATE_LOADING){
            final WechatBindView view=getView();
            bindState=STATE_LOADING;
            view.createApiService(ApiServiceClient.class).getWechatInfo(Application.getAccessToken(),Application.getUID()).enqueue(
                    new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient client) {
                            handleBindState((GetWechatInfoResultResponse)client);
                        }

                        public void handleBindState(GetWechatInfoResultResponse response){
                            // Example: data null, or data without a WeChat user, gives
                            // STATE_UNBOUND (2); otherwise STATE_BOUND (3). The state is set even
                            // if the view has detached, so getBindState still reflects the reply.
                            bindState=(response.getData()==null||response.getData().getWechatUser()==null)?STATE_UNBOUND:STATE_BOUND;
                            if (isViewAttached()){
                                // A reply with null data leaves any earlier wechatUser in place,
                                // while the view is passed null.
                                if (response.getData()!=null){
                                    wechatUser=response.getData().getWechatUser();
                                }
                                view.executeOnLoadBindState(bindState,response.getData()==null?
                                        null:response.getData().getWechatUser());
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            // Only records STATE_FAILED, which also lifts the loading guard so
                            // loadBindState can run again; the view is not told.
                            bindState=STATE_FAILED;
                        }
                    }
            );
        }
    }
    //请求微信授权
    @Override
    public void requestWechatAuth(Context context) {
        // The SDK is created and registered once, with the context passed on the first call.
        if (wxApi==null){
            wxApi =WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        WechatBindView view = (WechatBindView) getView();
        // The dialog opened here is not closed by this method.
        view.showWaitDialog("正在获取授权...",true);
        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        // The state value comes back with the SDK's auth response, which lets the receiver match
        // it to this bind request.
        req.scope="snsapi_userinfo";
        req.state = "wechat_bind";
        wxApi.sendReq(req);
    }
    //绑定微信
    @Override
    public void bindWechat3(String code) {
        if (isViewAttached()){
            final WechatBindView view=getView();
            // Opened here and closed in both callbacks while a view is attached.
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class).bindWechat(code,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient client) {
                    handleBindSuccess((EmptyResultClientResponse)client);
                }
                public void handleBindSuccess(EmptyResultClientResponse response){
                    if (isViewAttached()){
                        // Set only if a view is attached. wechatUser is not refreshed, so
                        // getWechatNickname keeps the earlier value until loadBindState runs
                        // again.
                        bindState=STATE_BOUND;
                        Application.showToastShort(R.string.bind_wechat_success);
                        view.hideWaitDialog();
                    }
                }
                @Override
                public void onError(int code, String message) {
                    if (isViewAttached()){
                        // A failed bind sets STATE_FAILED and shows the server message, again only
                        // while a view is attached.
                        bindState=STATE_FAILED;
                        Application.showToastShort(message);
                        view.hideWaitDialog();
                    }
                }
            });
        }
    }

    @Override
    public String getWechatNickname() {
        // Returns an empty string rather than null when no WeChat user has been loaded.
        return wechatUser!=null? wechatUser.getNickName():"";
    }
}
