/*
 * Uploads the shop's WeChat QR image from the hub's wechat screen. pick runs the save button, the
 * chooser dialog and the gallery pick, and the test feeds it first an empty file, then one with
 * content. The upload is checked both on the stored shop's wechatCard and on the result the screen
 * sets for the hub.
 */
package com.m1248.android.vendor.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ShopSettingsActivity;
import com.m1248.android.vendor.activity.ShopWechatCodeActivity;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.server.ShopBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** F47 upload the shop's WeChat QR image from the gallery; an empty picture is refused. */
public class ShopWechatCodeActivityTest extends AppTestCase {

    /** Picks the file from the gallery as the user would. */
    private void pick(ShopWechatCodeActivity screen, File file) {
        // Save opens a chooser dialog, and its library option starts the gallery pick, answered
        // here with the file's URI.
        click(screen, R.id.tv_save);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_library).performClick();
        // frame lets the dialog's click start the pick before the request is read.
        frame();
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.getAction());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void theImageIsUploadedAndSavedOnTheShop() throws Exception {
        long uid = server.store().createUser("13800000001", "secret1").id;
        signInAs(uid);
        final ShopSettingsActivity hub = start(ShopSettingsActivity.class, new Intent());
        waitUntil(() -> ShopSettingsActivityTest.text(hub, R.id.tv_shop_name).length() > 0);
        click(hub, R.id.ly_wechat);
        final ShopWechatCodeActivity screen = next(hub, ShopWechatCodeActivity.class);

        File empty = File.createTempFile("empty", ".png");
        pick(screen, empty);
        waitUntil(() -> "请选择图片".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the save button is enabled again, so the user can retry.
        assertTrue(screen.findViewById(R.id.tv_save).isEnabled());

        File image = File.createTempFile("wechat", ".png");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(image.toPath(), png);
        pick(screen, image);
        waitUntil(() -> "二维码上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        String url = server.store().part(ShopBook.class).shop(uid).wechatCard;
        // The stored file named by the URL's last segment holds exactly the picked bytes.
        assertArrayEquals(png, server.store().file(url.substring(url.lastIndexOf('/') + 1)));
        PartnerShop returned = shadowOf(screen).getResultIntent().getParcelableExtra("key_data");
        // The screen returns the updated shop under key_data, with the same URL.
        assertEquals(url, returned.getWechatCard());
    }
}
