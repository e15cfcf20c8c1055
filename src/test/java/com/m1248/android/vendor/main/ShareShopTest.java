/*
 * Opens the share dialog from the dashboard three times and checks three routes. The first is
 * WeChat, recorded in ShareAction's shared-actions list. The second picks a client from
 * ClientListActivity and then starts an SMS. The third starts an SMS with no recipient. Every
 * route must carry the shop URL built from the server base URL and the user id.
 */
package com.m1248.android.vendor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ClientListActivity;
import com.m1248.android.vendor.activity.MainActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** B16 share my shop from the dashboard: to WeChat (share stand-in), to a client picked from the list, by SMS. */
public class ShareShopTest extends AppTestCase {

    @Test
    public void sharesToWechatClientAndSms() throws Exception {
        long uid = server.store().createUser("13800000001", "secret1").id;
        signInAs(uid);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, new Intent());
        // Sharing waits until the dashboard has loaded, shown by a non-empty total income.
        waitUntil(() -> ((TextView) main.findViewById(R.id.tv_total_income)).length() > 0);
        String shopUrl = server.baseUrl() + "files/shop_" + uid + ".html?id=" + uid;

        // The count is taken first because the shared-actions list may already hold entries; the
        // new share is then the last one.
        int before = ShareAction.getSharedActions().size();
        click(main, R.id.tv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat_firend).performClick();
        frame();
        waitUntil(() -> ShareAction.getSharedActions().size() == before + 1);
        List<ShareAction> shared = ShareAction.getSharedActions();
        ShareAction wechat = shared.get(shared.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, wechat.getPlatform());
        // The WeChat link is the shop URL with wxShareUserId set to the sharing user.
        assertEquals(shopUrl + "&wxShareUserId=" + uid, wechat.getWeb().toUrl());

        click(main, R.id.tv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_client).performClick();
        frame();
        Intent picker = assertNext(main, ClientListActivity.class);
        // Returns the picked client's number under key_data to the picker's request; main then
        // starts an SMS to that number.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("key_data", "13900000009"));
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals("smsto:13900000009", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains(shopUrl));

        click(main, R.id.tv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_contact).performClick();
        frame();
        sms = shadowOf(main).getNextStartedActivity();
        // The contact route opens an SMS with an empty smsto: recipient, but the body still holds
        // the shop link.
        assertEquals("smsto:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains(shopUrl));
    }
}
