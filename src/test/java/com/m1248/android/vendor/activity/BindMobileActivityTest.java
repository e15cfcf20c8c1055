/*
 * Signs in a user created with no mobile or password, checks the empty-mobile prompt, then
 * requests an SMS code for a new number, types it back with a password and binds. The screen,
 * opened as from sign-in, must finish into the main screen, and the server user must now carry
 * that mobile.
 */
package com.m1248.android.vendor.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A7 bind a mobile to an account that has none, then sign in with it. */
public class BindMobileActivityTest extends AppTestCase {

    @Test
    public void theMobileIsBoundWithItsSmsCode() throws Exception {
        long uid = server.store().createUser(null, null).id;
        signInAs(uid);
        final BindMobileActivity screen = start(BindMobileActivity.class,
                new Intent().putExtra("from_sign", true));

        click(screen, R.id.tv_get_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_mobile, "13900000001");
        click(screen, R.id.tv_get_code);
        // The code is typed only once the server holds one for that number.
        waitUntil(() -> server.lastSmsCode("13900000001") != null);
        type(screen, R.id.et_code, server.lastSmsCode("13900000001"));
        type(screen, R.id.et_password, "secret1");
        click(screen, R.id.btn_bind);
        waitUntil(screen::isFinishing);

        assertEquals("13900000001", server.store().user(uid).mobile);
        assertNext(screen, MainActivity.class);
    }
}
