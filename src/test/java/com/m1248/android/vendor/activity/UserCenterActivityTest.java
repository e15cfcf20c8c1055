/*
 * Edits a signed-in user's profile from UserCenterActivity, each change going to the test server
 * and back into the screen. The nickname is edited in EditNicknameActivity and shows once the
 * center resumes. Gender is picked on a wheel dialog, and the birthday is taken from a date dialog
 * left at its default. The avatar is picked from a file and passed through a crop request before
 * it is uploaded. Last, EditGenderActivity is opened directly to switch the gender. A first user
 * is created so the signed-in user's neighbour can be checked at the end.
 */
package com.m1248.android.vendor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A11 edit nickname, gender (wheel and EditGenderActivity), birthday and avatar. */
public class UserCenterActivityTest extends AppTestCase {

    @Test
    public void profileEditsAreSavedAndShown() throws Exception {
        server.store().createUser("13800000001", "secret1");
        final long uid = server.store().createUser("13800000002", "secret2").id;
        signInAs(uid);
        // Built through a controller rather than start(), so the center can be paused and resumed
        // after the nickname edit.
        ActivityController<UserCenterActivity> controller = Robolectric.buildActivity(UserCenterActivity.class).setup();
        UserCenterActivity center = controller.get();

        click(center, R.id.ly_nickname);
        EditNicknameActivity nickname = next(center, EditNicknameActivity.class);
        // An empty nickname is refused by toast and the editor stays open.
        type(nickname, R.id.et_nickname, "");
        click(nickname, R.id.tv_submit);
        assertEquals("昵称", ShadowToast.getTextOfLatestToast());
        type(nickname, R.id.et_nickname, "小张");
        click(nickname, R.id.tv_submit);
        waitUntil(nickname::isFinishing);
        // The new nickname is only asserted after this pause and resume.
        controller.pause().resume();
        assertEquals("小张", text(center, R.id.tv_nickname));

        // Wheel item 1 is stored by the server as gender 20; EditGenderActivity's left choice
        // later stores 10.
        click(center, R.id.ly_gender);
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wv_gender)).setCurrentItem(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        waitUntil(() -> "女".equals(text(center, R.id.tv_gender)));
        assertEquals(20, server.store().user(uid).gender);

        click(center, R.id.ly_birthday);
        // Confirming without turning the wheels keeps the dialog's default date, 1990-01-01.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> "1990-01-01".equals(text(center, R.id.tv_birthday)));

        // Storage permission is granted before the avatar is chosen from the library.
        shadowOf(center.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picked = File.createTempFile("picked", ".png");
        // A four-byte file, so the upload can be checked exactly by its length below.
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        click(center, R.id.ly_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_library).performClick();
        // Choosing the library starts a pick request; its result carries the temp file's uri.
        Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(center).getNextStartedActivityForResult().intent;
        // The crop result returns the same key_path the crop request named; the four bytes then
        // reach the server as avatar_<uid>.png.
        shadowOf(center).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("key_path", crop.getStringExtra("key_path")));
        waitUntil(() -> Application.getCurrentUser().getAvatar() != null);
        assertEquals(4, server.store().file("avatar_" + uid + ".png").length);

        EditGenderActivity gender = start(EditGenderActivity.class, new Intent());
        // With gender stored as 20, EditGenderActivity opens with the right button checked;
        // choosing left and submitting saves 10.
        assertTrue(((RadioButton) gender.findViewById(R.id.rb_right)).isChecked());
        click(gender, R.id.rb_left);
        click(gender, R.id.tv_right);
        waitUntil(gender::isFinishing);
        assertEquals(10, server.store().user(uid).gender);
        // uid - 1 is the user created just before, whose mobile the edits must leave alone.
        assertEquals("13800000001", server.store().user(uid - 1).mobile);
    }
}
