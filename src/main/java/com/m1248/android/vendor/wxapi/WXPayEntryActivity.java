/*
 * Receives the WeChat SDK's payment result and turns it into an in-process local broadcast, so
 * that app screens with a receiver learn the outcome. Both ways of launching pass the intent to
 * the SDK, which calls back onResp. The activity then closes without showing anything.
 */
package com.m1248.android.vendor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.m1248.android.vendor.Application;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调：成功发本地广播 com.m1248.android.vendor.pay_wechat_suc，否则发 pay_wechat_fail。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Application.WECHAT_APP_ID, false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this delivery, not the one
        // the activity was created with.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK counts as success; any other code, a cancel included, sends the fail action.
        String action = resp.errCode == BaseResp.ErrCode.ERR_OK
                ? "com.m1248.android.vendor.pay_wechat_suc" : "com.m1248.android.vendor.pay_wechat_fail";
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action));
    }
}
