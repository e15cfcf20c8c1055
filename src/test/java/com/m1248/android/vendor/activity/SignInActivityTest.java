/*
 * Signs in through SignInActivity against the test server with two users. It checks that an empty
 * form is stopped at the mobile check, and that one user's password fails for the other. A correct
 * pair signs in the second user, remembers the account, logs the chat client in with the server's
 * accid and opens MainActivity.
 */
package com.m1248.android.vendor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.netease.nimlib.sdk.NimStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A3 sign in with mobile and password. */
public class SignInActivityTest extends AppTestCase {

    @Test
    public void eachUserSignsInWithTheirOwnPassword() throws Exception {
        server.store().createUser("13800000001", "secret1");
        final long second = server.store().createUser("13800000002", "secret2").id;
        final SignInActivity screen = start(SignInActivity.class, new Intent());

        click(screen, R.id.btn_sign_in);
        // With nothing typed, the mobile check is the first to fail.
        waitUntil(() -> "请输入手机号".equals(ShadowToast.getTextOfLatestToast()));

        type(screen, R.id.et_mobile, "13800000002");
        // The first user's password with the second user's mobile, so passwords must be checked
        // per user and not against any account.
        type(screen, R.id.et_password, "secret1");
        click(screen, R.id.btn_sign_in);
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(screen, R.id.et_password, "secret2");
        click(screen, R.id.btn_sign_in);
        // Sign-in finishes asynchronously, so the UID and the next screen are each awaited before
        // anything is asserted.
        waitUntil(() -> Application.getUID() == second);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertNext(screen, MainActivity.class);
        assertEquals("13800000002", Application.getLastSignInAccount());
        assertEquals(server.store().user(second).netsea_from_accid, NimStandIn.getAccount());
    }
}
