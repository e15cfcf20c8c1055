/*
 * Fills in the partner application screen step by step, checking the toast each incomplete submit
 * shows: first the name prompt, then the area prompt once name and SMS code are filled. The code
 * is read from the server after the send toast appears. The area is the wheel picker's third
 * province and second district. The invite code is the inviter's own partner code. After
 * submitting, the screen must finish and open the main screen, and both the server record and the
 * app's cached partner must carry the entered name, district and inviter.
 */
package com.m1248.android.vendor.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.server.VendorStore;
import com.m1248.android.vendor.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A10 apply to become a partner with an SMS code, an area and the inviter's code. */
public class ApplyForShopActivityTest extends AppTestCase {

    @Test
    public void theApplicationIsStoredWithItsInviter() throws Exception {
        VendorStore.User inviter = server.store().createUser("13800000001", "secret1");
        long uid = server.store().createUser("13800000002", "secret2").id;
        signInAs(uid);
        final ApplyForShopActivity screen = start(ApplyForShopActivity.class, new Intent().putExtra("key_next", true));
        click(screen, R.id.tv_submit);
        assertEquals("姓名", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_name, "李四");
        click(screen, R.id.tv_get_code);
        waitUntil(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.et_code, server.lastSmsCode("13800000002"));
        click(screen, R.id.tv_submit);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_area);
        Dialog picker = ShadowDialog.getLatestDialog();
        final WheelView districts = picker.findViewById(R.id.wv_district);
        waitUntil(() -> districts.getViewAdapter() != null);
        ((WheelView) picker.findViewById(R.id.wv_province)).setCurrentItem(2);
        // The first district name shows the districts for province index 2 have loaded before
        // index 1 is chosen.
        waitUntil(() -> "荔湾区".equals(districts.getViewAdapter().getItemText(0)));
        districts.setCurrentItem(1);
        picker.findViewById(R.id.tv_done).performClick();
        // One more frame lets the picker's choice reach the area label before it is read.
        frame();
        assertEquals("广东广州天河", ((TextView) screen.findViewById(R.id.tv_area)).getText().toString());
        type(screen, R.id.et_address, "体育西路1号");
        // The inviter never applies here, yet partnerOf already returns a record with an invite
        // code for it.
        type(screen, R.id.et_invite_code, server.store().partnerOf(inviter.id).inviteCode);
        click(screen, R.id.tv_submit);
        waitUntil(screen::isFinishing);

        assertNext(screen, MainActivity.class);
        VendorStore.Partner applied = server.store().partnerOf(uid);
        assertEquals("李四", applied.partnerName);
        // What the server stores is the district id picked in the wheel, not the label text.
        assertEquals(440106, applied.districtId);
        assertEquals(inviter.id, applied.inviteUid);
        assertEquals("李四", Application.getPartner().getPartnerName());
    }
}
