/*
 * Drives the two-step pay-password change against the test server. From the security settings
 * screen it opens PayPwdActivity, which refuses to go on until an SMS code the server sent is
 * entered, and then starts PayPwdActivity2 for a result. There the new password must be typed
 * twice and match. Step two's result intent is handed back to step one by hand, and step one must
 * then finish.
 */
package com.m1248.android.vendor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A12 change the pay password: SMS code, then the new password twice. */
public class PayPwdActivityTest extends AppTestCase {

    @Test
    public void theCodeLeadsToTheNewPayPassword() throws Exception {
        // A second user whose pay password must still be null at the end, showing the change
        // touches only the signed-in user.
        long other = server.store().createUser("13800000001", "secret1").id;
        long uid = server.store().createUser("13800000002", "secret2").id;
        signInAs(uid);
        SettingsSecurityActivity security = start(SettingsSecurityActivity.class, new Intent());
        click(security, R.id.ly_pay_pwd);
        final PayPwdActivity step1 = next(security, PayPwdActivity.class);
        shadowOf(security).getNextStartedActivityForResult();

        // With no code typed, submit is refused with a toast naming the code field.
        click(step1, R.id.btn_submit);
        assertEquals("验证码", ShadowToast.getTextOfLatestToast());
        click(step1, R.id.tv_get_code);
        // The code is read from the server's record of SMS sent to this mobile, so this wait
        // covers the request's round trip.
        waitUntil(() -> server.lastSmsCode("13800000002") != null);
        type(step1, R.id.et_code, server.lastSmsCode("13800000002"));
        click(step1, R.id.btn_submit);
        // Step two is only started, for a result, once the server accepts the code.
        waitUntil(() -> shadowOf(step1).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(step1).peekNextStartedActivityForResult().intent;
        assertEquals(PayPwdActivity2.class.getName(), request.getComponent().getClassName());
        // The captured request is started as it is, so whatever extras step one attached reach
        // step two unchanged.
        PayPwdActivity2 step2 = start(PayPwdActivity2.class, request);

        type(step2, R.id.et_password, "135790");
        // Differs from the first entry in its last digit, so submit stops at the mismatch toast.
        type(step2, R.id.et_password_2, "135791");
        click(step2, R.id.btn_submit);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(step2, R.id.et_password_2, "135790");
        click(step2, R.id.btn_submit);
        waitUntil(step2::isFinishing);
        assertEquals("135790", server.store().payPassword(uid));
        assertNull(server.store().payPassword(other));
        // Feeds step two's result back to step one as RESULT_OK; step one finishing shows it
        // closes on success.
        shadowOf(step1).receiveResult(request, Activity.RESULT_OK, shadowOf(step2).getResultIntent());
        assertTrue(step1.isFinishing());
    }
}
