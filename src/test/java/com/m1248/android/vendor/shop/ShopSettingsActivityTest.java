/*
 * Walks from the dashboard tile to the settings hub and checks the shop's name and introduction
 * there. It then uploads a new logo through the gallery picker. Finally it clicks each setting row
 * and checks that the screen it opens receives the shop. The rows and screens arrays are paired by
 * index, and the intent extra key depends on the position.
 */
package com.m1248.android.vendor.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.activity.ShopInputInfoActivity;
import com.m1248.android.vendor.activity.ShopQRCodeActivity;
import com.m1248.android.vendor.activity.ShopSettingsActivity;
import com.m1248.android.vendor.activity.ShopTemplateListActivity;
import com.m1248.android.vendor.activity.ShopWechatCodeActivity;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.server.ShopBook;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** F45 the dashboard's shop settings tile opens the hub, which shows the shop, takes a new logo and opens each setting with it. */
public class ShopSettingsActivityTest extends AppTestCase {

    @Test
    public void theHubShowsTheShopAndOpensEachSetting() throws Exception {
        long uid = server.store().createUser("13800000001", "secret1").id;
        server.store().part(ShopBook.class).shop(uid).introduce = "新鲜水果";
        signInAs(uid);
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.tv_shop_settings);
        final ShopSettingsActivity hub = next(main, ShopSettingsActivity.class);
        waitUntil(() -> text(hub, R.id.tv_shop_name).length() > 0);
        assertEquals("138****0001的小店", text(hub, R.id.tv_shop_name));
        assertEquals("新鲜水果", text(hub, R.id.tv_desc));

        File logo = File.createTempFile("logo", ".png");
        // The temp file holds a few fixed bytes; only their upload matters here.
        Files.write(logo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 4});
        click(hub, R.id.ly_logo);
        Intent pick = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result is delivered by hand with the temp file's URI, which starts the upload.
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));
        final ShopBook.Shop stored = server.store().part(ShopBook.class).shop(uid);
        waitUntil(() -> stored.logo != null);
        final SimpleDraweeView shown = (SimpleDraweeView) hub.findViewById(R.id.iv_shop_logo);
        // This relies on the drawee controller's string form naming the image URI, so the wait
        // ends once the hub shows the uploaded logo.
        waitUntil(() -> String.valueOf(shown.getController()).contains(stored.logo));

        int[] rows = {R.id.ly_name, R.id.ly_desc, R.id.ly_address, R.id.ly_wechat, R.id.ly_qrcode, R.id.ly_template};
        Class<?>[] screens = {ShopInputInfoActivity.class, ShopInputInfoActivity.class, ShopInputInfoActivity.class,
                ShopWechatCodeActivity.class, ShopQRCodeActivity.class, ShopTemplateListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(hub, rows[i]);
            @SuppressWarnings("unchecked")
            Intent opened = assertNext(hub, (Class<? extends Activity>) screens[i]);
            // The first three rows, the input editors, carry the shop under key_shop; the wechat,
            // QR and template screens use key_data.
            PartnerShop shop = opened.getParcelableExtra(i < 3 ? "key_shop" : "key_data");
            assertEquals("138****0001的小店", shop.getName());
        }
    }
}
