/*
 * Resets a password from sign-in, then changes another user's password from account security; both
 * go through the same forgot-password screen. resetWithCode requests a code, reads it back from
 * the server and types matching passwords. It then waits for the screen to finish with the success
 * toast. Each run is followed by a server sign-in with the new password.
 */
package com.m1248.android.vendor.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A6 forgot password from sign-in, and change password from account security. */
public class ForgetPwdActivityTest extends AppTestCase {

    private void resetWithCode(ForgetPwdActivity screen, String mobile, String password) throws Exception {
        click(screen, R.id.tv_get_code);
        // The code is typed only after the server holds one for this mobile.
        waitUntil(() -> server.lastSmsCode(mobile) != null);
        type(screen, R.id.et_code, server.lastSmsCode(mobile));
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_password_2, password);
        click(screen, R.id.btn_submit);
        waitUntil(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenAndChangedPasswordsAreSaved() throws Exception {
        server.store().createUser("13800000001", "secret1");
        long second = server.store().createUser("13800000002", "secret2").id;
        SignInActivity signIn = start(SignInActivity.class, new Intent());
        click(signIn, R.id.tv_forget_pwd);
        ForgetPwdActivity forgot = next(signIn, ForgetPwdActivity.class);

        type(forgot, R.id.et_mobile, "13800000001");
        // The two passwords differ on purpose, and the toast expected is the mismatch one.
        type(forgot, R.id.et_code, "123456");
        type(forgot, R.id.et_password, "newpass1");
        type(forgot, R.id.et_password_2, "newpass2");
        click(forgot, R.id.btn_submit);
        assertEquals("两次输入密码不一致，请重新输入！", ShadowToast.getTextOfLatestToast());
        resetWithCode(forgot, "13800000001", "newpass1");
        server.store().signIn("13800000001", "newpass1");

        signInAs(second);
        SettingsSecurityActivity security = start(SettingsSecurityActivity.class, new Intent());
        click(security, R.id.ly_login_pwd);
        ForgetPwdActivity change = next(security, ForgetPwdActivity.class);
        // Opened from security, the screen shows the signed-in user's mobile with its middle four
        // digits masked.
        assertEquals("138****0002", ((TextView) change.findViewById(R.id.tv_mobile)).getText().toString());
        resetWithCode(change, "13800000002", "newpass2");
        server.store().signIn("13800000002", "newpass2");
    }
}
