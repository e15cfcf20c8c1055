/*
 * Opens the bindings screen for a user with no WeChat while another user already has one, then
 * taps the WeChat row twice: the first reply is a cancel, the second a bind code for a new
 * account. Replies are played as local broadcasts. The checks are that only the signed-in user
 * gains the binding, the other keeps theirs, and a freshly opened screen shows it.
 */
package com.m1248.android.vendor.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A8 see the bindings and bind WeChat (the auth result arrives as WXEntryActivity broadcasts it). */
public class BindPlatformActivityTest extends AppTestCase {

    private static void wechatReplies(Activity screen, Intent result) {
        // Goes through the same LocalBroadcastManager the screen registered on, which the base
        // class resets per test; the frame lets it be delivered.
        LocalBroadcastManager.getInstance(screen).sendBroadcast(result);
        frame();
    }

    @Test
    public void weChatIsBoundToTheSignedInUser() throws Exception {
        long other = server.store().createUser("13800000001", "secret1").id;
        server.store().bindWechat(server.store().user(other), server.store().wechatAuthCode("老王"));
        long uid = server.store().createUser("13800000002", "secret2").id;
        signInAs(uid);
        final BindPlatformActivity screen = start(BindPlatformActivity.class, new Intent());
        waitUntil(() -> "未绑定".equals(text(screen, R.id.tv_wechat)));
        assertEquals("已绑定 138****0002", text(screen, R.id.tv_mobile));

        click(screen, R.id.ly_wechat);
        wechatReplies(screen, new Intent("wx_cancel"));
        click(screen, R.id.ly_wechat);
        wechatReplies(screen, new Intent("wx_code").putExtra("key_state", "wechat_bind")
                .putExtra("key_code", server.store().wechatAuthCode("小李")));
        waitUntil(() -> "绑定微信成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小李", server.store().wechatOf(uid));
        assertEquals("老王", server.store().wechatOf(other));

        final BindPlatformActivity again = start(BindPlatformActivity.class, new Intent());
        waitUntil(() -> "已绑定（小李）".equals(text(again, R.id.tv_wechat)));
    }
}
