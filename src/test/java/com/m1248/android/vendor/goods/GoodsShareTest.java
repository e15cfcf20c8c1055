/*
 * Opens the detail of an own item and shares it twice through the share dialog. The first share
 * goes to WeChat and is checked through the last recorded ShareAction. The second goes by SMS to a
 * number returned from the client picker, and is checked through the started SMS intent's address
 * and body.
 */
package com.m1248.android.vendor.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ClientListActivity;
import com.m1248.android.vendor.activity.GoodsDetailActivity;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.server.GoodsBook;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** C25 share a goods item from its detail: to WeChat, and by SMS to a picked client. */
public class GoodsShareTest extends GoodsTestCase {

    @Test
    public void goodsIsSharedToWechatAndToAClient() throws Exception {
        long uid = server.store().createUser("13800000002", "secret2").id;
        GoodsBook.Goods pork = Seed.own(server, server.store().user(uid).shopId, "自家腊肉", 8800, 10);
        signInAs(uid);
        Intent intent = new Intent().putExtra("key_args", new GoodsDetailArgs(pork.id, 0, false, false, pork.id));
        final GoodsDetailActivity detail = start(GoodsDetailActivity.class, intent);
        waitUntil(() -> GoodsDetailActivityTest.text(detail, R.id.tv_title).equals("自家腊肉"));

        click(detail, R.id.tv_share);
        // The share is done once the "分享成功" toast appears.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat_firend).performClick();
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        List<ShareAction> shared = ShareAction.getSharedActions();
        ShareAction last = shared.get(shared.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, last.getPlatform());
        // The shared link adds wxShareUserId, the sharing user's id, to the product URL.
        assertEquals(server.baseUrl() + "product?id=" + pork.id + "&wxShareUserId=" + uid, last.getWeb().toUrl());
        assertEquals("推荐你看看这个：自家腊肉", last.getWeb().getTitle());

        click(detail, R.id.tv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_client).performClick();
        Intent pick = assertNext(detail, ClientListActivity.class);
        // The client picker hands back the chosen mobile number as key_data.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("key_data", "13900000001"));
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals("smsto:13900000001", sms.getDataString());
        // The body puts the title in brackets, then the product link, then the shop name built
        // from the owner's masked mobile.
        assertEquals("【自家腊肉】" + server.baseUrl() + "product?id=" + pork.id + " 详情：138****0002的小店", sms.getStringExtra("sms_body"));
    }
}
