/*
 * Drives the two-image ad from the template list through template info, the ad type list and the
 * two-image editor, answering each picker, crop and selection screen by hand. picture supplies an
 * image through the selector and crop results, and link opens the link chooser dialog and returns
 * the selection screen's request. Results are then passed back up the chain, two to ads to info,
 * and the saved template JSON is checked field by field.
 */
package com.m1248.android.vendor.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.PhotoCropActivityV2;
import com.m1248.android.vendor.activity.SelectGoodsPagerActivity;
import com.m1248.android.vendor.activity.SelectGroupBuysPagerActivity;
import com.m1248.android.vendor.activity.ShopSettingsActivity;
import com.m1248.android.vendor.activity.ShopTemplateBannerListActivity;
import com.m1248.android.vendor.activity.ShopTemplateInfoActivityV2;
import com.m1248.android.vendor.activity.ShopTemplateListActivity;
import com.m1248.android.vendor.activity.ShopTemplateSetTwoImageBannerActivity;
import com.m1248.android.vendor.activity.imageselector.ImageSelectorActivity;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.m1248.android.vendor.server.GoodsBook;
import com.m1248.android.vendor.server.ShopBook;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/**
 * F52 set a two-image ad: each picture picked and cropped, the left one linked to own goods and the
 * right one to a group buy (the selection screens answer as they do); saving without a link is refused.
 */
@Config(qualifiers = "h1000dp")
public class ShopTemplateBannerListActivityTest extends AppTestCase {

    /**
     * Clicking a side opens the image selector, whose result carries the chosen path under
     * select_result. That result starts the crop screen, which is answered with the same path
     * under key_images.
     */
    private static void picture(ShopTemplateSetTwoImageBannerActivity two, int side, File file) {
        click(two, side);
        Intent pick = assertNext(two, ImageSelectorActivity.class);
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(file.getPath()));
        shadowOf(two).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Intent crop = assertNext(two, PhotoCropActivityV2.class);
        shadowOf(two).receiveResult(crop, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_images", picked));
    }

    /**
     * Clicks the side's link text, picks choice in the dialog and returns the request for the
     * selection screen; frame lets the dialog's click start that screen before assertNext checks
     * it.
     */
    private static Intent link(ShopTemplateSetTwoImageBannerActivity two, int side, int choice, Class<? extends Activity> screen) {
        click(two, side);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        frame();
        return assertNext(two, screen);
    }

    @Test
    public void aTwoImageAdWithGoodsAndGroupBuyLinksIsSaved() throws Exception {
        long uid = server.store().createUser("13800000001", "secret1").id;
        GoodsBook.Goods g = new GoodsBook.Goods();
        g.shopId = uid;
        g.title = "红富士苹果";
        g = server.store().part(GoodsBook.class).add(g);
        signInAs(uid);
        ShopTemplateListActivity templates = ShopTemplateListActivityTest.open(start(ShopSettingsActivity.class, new Intent()));
        ShopTemplateListActivityTest.tile(templates, 0, 0).performClick();
        // The info screen is built through a controller so it can be paused and resumed around the
        // child screens, since it saves changes when it comes back.
        ActivityController<ShopTemplateInfoActivityV2> controller =
                Robolectric.buildActivity(ShopTemplateInfoActivityV2.class, assertNext(templates, ShopTemplateInfoActivityV2.class)).setup();
        ShopTemplateInfoActivityV2 info = controller.get();
        assertEquals("无广告", text(info, R.id.tv_ad_type));

        click(info, R.id.ly_set_ad);
        Intent request = assertNext(info, ShopTemplateBannerListActivity.class);
        // Pausing here lets the later resume act as the return from the ad screens.
        controller.pause();
        ShopTemplateBannerListActivity ads = start(ShopTemplateBannerListActivity.class, request);
        assertEquals("正在使用", text(ads, R.id.tv_using_none));
        click(ads, R.id.ly_ad_two_column);
        Intent twoRequest = assertNext(ads, ShopTemplateSetTwoImageBannerActivity.class);
        ShopTemplateSetTwoImageBannerActivity two = start(ShopTemplateSetTwoImageBannerActivity.class, twoRequest);

        File left = File.createTempFile("left", ".jpg");
        File right = File.createTempFile("right", ".jpg");
        Files.write(left.toPath(), new byte[]{1, 2, 3});
        Files.write(right.toPath(), new byte[]{4, 5, 6, 7});
        picture(two, R.id.rl_left, left);
        click(two, R.id.tv_right);
        // With only the left picture and no link, saving is refused with the link prompt and the
        // editor stays open.
        assertEquals("请添加链接", ShadowToast.getTextOfLatestToast());

        Intent goods = link(two, R.id.tv_link_left, R.id.tv_goods, SelectGoodsPagerActivity.class);
        Gson gson = new Gson();
        // A Gson round trip turns the server's goods record into the app's Goods model, which
        // works because the fields share names. It is then returned as the selection screen would
        // return it.
        shadowOf(two).receiveResult(goods, Activity.RESULT_OK, new Intent().putExtra("key_data", gson.fromJson(gson.toJson(g), Goods.class)));
        assertEquals("红富士苹果", text(two, R.id.tv_link_left));
        picture(two, R.id.rl_right, right);
        Intent groupBuys = link(two, R.id.tv_link_right, R.id.tv_groupbuy, SelectGroupBuysPagerActivity.class);
        // The group buy is built from JSON holding just an id and a name, which is enough for the
        // link.
        AgentGroupBuy deal = gson.fromJson("{\"id\":801,\"name\":\"苹果三人团\"}", AgentGroupBuy.class);
        shadowOf(two).receiveResult(groupBuys, Activity.RESULT_OK, new Intent().putExtra("key_data", deal));
        click(two, R.id.tv_right);
        waitUntil(two::isFinishing);

        // Each result is handed up by hand: the editor's result finishes the ad list, whose result
        // then goes to the info screen.
        shadowOf(ads).receiveResult(twoRequest, Activity.RESULT_OK, shadowOf(two).getResultIntent());
        assertTrue(ads.isFinishing());
        shadowOf(info).receiveResult(request, Activity.RESULT_OK, shadowOf(ads).getResultIntent());
        // Resuming the info screen triggers the save that the toast confirms.
        controller.resume();
        waitUntil(() -> "已更新模板设置".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("两列小图", text(info, R.id.tv_ad_type));
        JsonObject ad = server.store().part(ShopBook.class).shop(uid).template.getAsJsonArray("components").get(0).getAsJsonObject();
        // The stored style 30 goes with the two-column choice shown on the info screen.
        assertEquals(30, ad.get("style").getAsInt());
        JsonArray images = ad.getAsJsonArray("list");
        assertEquals("红富士苹果", images.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(g.id, images.get(0).getAsJsonObject().get("linkTargetId").getAsLong());
        // The left link, to goods, stores linkTarget 10 with the goods id, while the right link,
        // to a group buy, stores 20 with the deal id 801.
        assertEquals(10, images.get(0).getAsJsonObject().get("linkTarget").getAsInt());
        assertEquals(801, images.get(1).getAsJsonObject().get("linkTargetId").getAsLong());
        assertEquals(20, images.get(1).getAsJsonObject().get("linkTarget").getAsInt());
        String url = images.get(1).getAsJsonObject().get("imageUrl").getAsString();
        // The right image URL names the uploaded file, whose four bytes are those written to the
        // right temp file.
        assertArrayEquals(new byte[]{4, 5, 6, 7}, server.store().file(url.substring(url.lastIndexOf('/') + 1)));
    }
}
