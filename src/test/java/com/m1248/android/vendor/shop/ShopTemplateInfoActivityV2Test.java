/*
 * Opens the in-use template's info screen through a controller and changes its goods list style in
 * the style list. It then sets a gallery background through the pick and crop screens. The info
 * screen is paused before each child result and resumed after, because it saves its changes on
 * coming back; the stored template JSON is then checked. The crop step is answered first with a
 * missing file, which is refused, then with the path the screen put in its own crop request.
 */
package com.m1248.android.vendor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.PhotoCropActivityV2;
import com.m1248.android.vendor.activity.ShopGoodsListTemplateListActivity;
import com.m1248.android.vendor.activity.ShopSettingsActivity;
import com.m1248.android.vendor.activity.ShopTemplateInfoActivityV2;
import com.m1248.android.vendor.activity.ShopTemplateListActivity;
import com.m1248.android.vendor.server.ShopBook;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * F50 configure the template in use: its goods list style (ShopGoodsListTemplateListActivity) and a
 * gallery background, cropped and uploaded; a crop without a file is refused. Each change is saved
 * when the screen comes back.
 */
@Config(qualifiers = "h1000dp")
public class ShopTemplateInfoActivityV2Test extends AppTestCase {

    @Test
    public void theListStyleAndTheBackgroundAreSaved() throws Exception {
        long uid = server.store().createUser("13800000001", "secret1").id;
        signInAs(uid);
        ShopTemplateListActivity list = ShopTemplateListActivityTest.open(start(ShopSettingsActivity.class, new Intent()));
        ShopTemplateListActivityTest.tile(list, 0, 0).performClick();
        ActivityController<ShopTemplateInfoActivityV2> controller =
                Robolectric.buildActivity(ShopTemplateInfoActivityV2.class, assertNext(list, ShopTemplateInfoActivityV2.class)).setup();
        ShopTemplateInfoActivityV2 info = controller.get();
        // The default template starts with the waterfall style label.
        assertEquals("瀑布流", text(info, R.id.tv_product_style));

        click(info, R.id.ly_goods_list_style);
        Intent request = assertNext(info, ShopGoodsListTemplateListActivity.class);
        controller.pause();
        final ShopGoodsListTemplateListActivity styles = start(ShopGoodsListTemplateListActivity.class, request);
        final RecyclerView rows = (RecyclerView) styles.findViewById(R.id.recycler_view);
        // Five style rows are expected; the tall screen qualifier lets all of them be laid out as
        // children.
        waitUntil(() -> rows.getChildCount() == 5);
        assertEquals("正在使用中", ((TextView) rows.getChildAt(0).findViewById(R.id.btn_use)).getText().toString());
        // Choosing the third row finishes the style list at once with its result.
        rows.getChildAt(2).findViewById(R.id.btn_use).performClick();
        assertTrue(styles.isFinishing());
        shadowOf(info).receiveResult(request, Activity.RESULT_OK, shadowOf(styles).getResultIntent());
        controller.resume();
        waitUntil(() -> "已更新模板设置".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("大图列表", text(info, R.id.tv_product_style));
        JsonObject saved = server.store().part(ShopBook.class).shop(uid).template;
        // The third style is stored as productListStyle 30 and shown as the large-image list
        // label.
        assertEquals(30, saved.get("productListStyle").getAsInt());

        File photo = File.createTempFile("photo", ".jpg");
        byte[] jpg = {(byte) 0xff, (byte) 0xd8, 1, 2, 3};
        Files.write(photo.toPath(), jpg);
        click(info, R.id.ly_bg);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_library).performClick();
        frame();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = assertNext(info, PhotoCropActivityV2.class);
        // The crop request carries the background's aspect ratio, matched exactly with zero
        // tolerance.
        assertEquals(2.1333334f, crop.getFloatExtra("key_ratio", 0), 0);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("key_path", "/missing.jpg"));
        // A crop result naming a file that does not exist is refused with a toast.
        assertEquals("没有找到裁剪文件~", ShadowToast.getTextOfLatestToast());

        controller.pause();
        // This sends back the same key_path the info screen put in its crop request.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("key_path", crop.getStringExtra("key_path")));
        controller.resume();
        // bgTop holds a stock URL until the upload replaces it, so the wait ends once the
        // substring the stock URLs contain is gone.
        waitUntil(() -> !server.store().part(ShopBook.class).shop(uid).template.get("bgTop").getAsString().contains("example"));
        String url = server.store().part(ShopBook.class).shop(uid).template.get("bgTop").getAsString();
        // Five bytes is the length of jpg, the picked photo's content.
        assertEquals(5, server.store().file(url.substring(url.lastIndexOf('/') + 1)).length);
        // The earlier style change is kept through the background save.
        assertEquals(30, server.store().part(ShopBook.class).shop(uid).template.get("productListStyle").getAsInt());
    }
}
