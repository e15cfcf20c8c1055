/*
 * Signs in with WeChat without the WeChat app. After the sign-in button is tapped, WXEntryActivity
 * is started with an intent built the way WeChat replies. The first reply is a user cancel, the
 * second a success carrying an auth code the test server issued. The server has bound that code's
 * account to the second user, so success must sign that user in and move SignInActivity on to
 * MainActivity. The cancel only shows a failure toast.
 */
package com.m1248.android.vendor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A4 sign in with WeChat: WeChat answers through WXEntryActivity, first cancelled, then with an auth code. */
public class WXEntryActivityTest extends AppTestCase {

    /** The reply intent the WeChat app sends to WXEntryActivity (extras and checksum as the SDK reads them). */
    private static Intent fromWechat(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode picks the outcome: ERR_USER_CANCEL is sent with a null code, ERR_OK with a code
        // from the server.
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sign_in";
        Bundle extras = new Bundle();
        // toBundle writes the response fields into the extras under the SDK's own keys.
        resp.toBundle(extras);
        // The checksum below is computed from this same content, the SDK version and WeChat's
        // package name, so changing any of those extras means changing its checksum argument too.
        String content = "weixin://sendresp?appid=" + Application.WECHAT_APP_ID;
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    @Test
    public void theWechatAuthCodeSignsInItsBoundUser() throws Exception {
        server.store().createUser("13800000001", "secret1");
        final long bound = server.store().createUser("13800000002", "secret2").id;
        // wechatAuthCode is asked for twice for the same name; binding with one code and signing
        // in with the other only works if the server maps both to the same WeChat account.
        server.store().bindWechat(server.store().user(bound), server.store().wechatAuthCode("小李"));
        final SignInActivity screen = start(SignInActivity.class, new Intent());

        click(screen, R.id.tv_wechat_sign_in);
        // Started directly, as WeChat would start it, while the sign-in screen stays open.
        start(WXEntryActivity.class, fromWechat(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertEquals("授权登录失败", ShadowToast.getTextOfLatestToast());

        // A second tap starts a new request before the successful reply arrives.
        click(screen, R.id.tv_wechat_sign_in);
        start(WXEntryActivity.class, fromWechat(BaseResp.ErrCode.ERR_OK, server.store().wechatAuthCode("小李")));
        waitUntil(() -> Application.getUID() == bound);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertNext(screen, MainActivity.class);
    }
}
