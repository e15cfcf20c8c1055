/*
 * Checks that the QR screen reached from the hub shows the shop's name and introduction, and that
 * a long press on the save area writes a file whose bytes match the stored QR image.
 */
package com.m1248.android.vendor.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ShopQRCodeActivity;
import com.m1248.android.vendor.activity.ShopSettingsActivity;
import com.m1248.android.vendor.server.ShopBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** F48 show the shop's QR code and save it to the gallery with a long press. */
public class ShopQRCodeActivityTest extends AppTestCase {

    @Test
    public void theCodeIsShownAndSaved() throws Exception {
        long uid = server.store().createUser("13800000001", "secret1").id;
        // The introduction is set on the stored shop before sign-in so the screen loads it with
        // the shop.
        server.store().part(ShopBook.class).shop(uid).introduce = "新鲜水果";
        signInAs(uid);
        final ShopSettingsActivity hub = start(ShopSettingsActivity.class, new Intent());
        waitUntil(() -> text(hub, R.id.tv_shop_name).length() > 0);
        click(hub, R.id.ly_qrcode);
        ShopQRCodeActivity screen = next(hub, ShopQRCodeActivity.class);
        assertEquals("138****0001的小店", text(screen, R.id.tv_name));
        assertEquals("新鲜水果", text(screen, R.id.tv_desc));

        // performLongClick returns true only when a listener consumed the press.
        assertTrue(screen.findViewById(R.id.ly_save).performLongClick());
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("二维码已保存至："));
        // The toast text after its fixed prefix is the saved file's path.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("二维码已保存至：".length()));
        String url = server.store().part(ShopBook.class).shop(uid).qrCodeUrl;
        // The server file is looked up by the last path segment of qrCodeUrl.
        assertArrayEquals(server.store().file(url.substring(url.lastIndexOf('/') + 1)), Files.readAllBytes(saved.toPath()));
    }
}
