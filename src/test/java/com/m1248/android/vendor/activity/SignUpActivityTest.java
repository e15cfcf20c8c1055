/*
 * Signs up through SignUpActivity. Asking for a code for a mobile that already has an account is
 * refused by toast, while a new mobile gets an SMS code from the test server. Submitting that code
 * with a password creates the server account and signs the app in with a token and current user.
 * It then finishes the screen and opens MainActivity.
 */
package com.m1248.android.vendor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A5 sign up with an SMS code, which signs the new user in. */
public class SignUpActivityTest extends AppTestCase {

    @Test
    public void theSmsCodeCreatesAnAccountAndSignsIn() throws Exception {
        // An existing account, so its mobile must be refused a code.
        server.store().createUser("13800000001", "secret1");
        final SignUpActivity screen = start(SignUpActivity.class, new Intent());

        type(screen, R.id.et_mobile, "13800000001");
        click(screen, R.id.tv_get_code);
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        type(screen, R.id.et_mobile, "13800000009");
        click(screen, R.id.tv_get_code);
        // The code is read back from the server's record of sent SMS, so no real message is
        // needed.
        waitUntil(() -> server.lastSmsCode("13800000009") != null);
        type(screen, R.id.et_code, server.lastSmsCode("13800000009"));
        type(screen, R.id.et_password, "secret9");
        click(screen, R.id.btn_sign_up);
        // The screen finishes once sign-up completes; the checks below rely on that.
        waitUntil(screen::isFinishing);

        assertEquals("13800000009", Application.getCurrentUser().getMobile());
        assertNotNull(server.store().userByMobile("13800000009"));
        assertTrue(Application.hasAccessToken());
        assertNext(screen, MainActivity.class);
    }
}
