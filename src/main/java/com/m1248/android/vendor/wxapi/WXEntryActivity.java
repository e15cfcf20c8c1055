/*
 * Receives WeChat SDK callbacks in a short-lived activity and turns the result into a local
 * broadcast. Each delivery, first or through onNewIntent, hands the intent to the SDK and then
 * finishes. onResp broadcasts wx_code with the auth code and state for a successful SendAuth
 * response, and wx_cancel for any other response. Only receivers registered with
 * LocalBroadcastManager in this process see these broadcasts.
 */
package com.m1248.android.vendor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.m1248.android.vendor.Application;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调（登录/绑定授权）：授权成功发本地广播 wx_code（key_code、key_state），取消或失败发 wx_cancel。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Application.WECHAT_APP_ID, false);
        // finish follows handleIntent, so the activity closes straight after passing on the
        // result.
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in line with the latest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent;
        // A successful response of any type other than SendAuth also sends wx_cancel.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            intent = new Intent("wx_code");
            intent.putExtra("key_code", ((SendAuth.Resp) resp).code);
            intent.putExtra("key_state", ((SendAuth.Resp) resp).state);
        } else {
            intent = new Intent("wx_cancel");
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
