/*
 * Publishes a new own item through the full form and then edits it. Pictures go through the image
 * selector and the crop screen, and each result is answered through receiveResult, with the next
 * request peeked before it is answered. The stored item is read back from the server's goods book
 * to check prices in cents, SKU specs and uploaded picture URLs. The edit screen is then opened
 * with the item's id to check that the form reloads and that a changed title is saved on the same
 * item.
 */
package com.m1248.android.vendor.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsPublishActivity;
import com.m1248.android.vendor.activity.PhotoCropActivityV2;
import com.m1248.android.vendor.activity.imageselector.ImageSelectorActivity;
import com.m1248.android.vendor.server.GoodsBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** C20 publish a goods item with a cropped main picture, a second picture and two SKUs, then edit it. */
public class GoodsPublishActivityTest extends GoodsTestCase {

    /**
     * Writes a blank 40×40 RGB PNG to a temp file and returns its absolute path, so the selector
     * and crop results point at real image files.
     */
    static String png(String name) throws Exception {
        File f = File.createTempFile(name, ".png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getAbsolutePath();
    }

    /**
     * Fills the name, price and stock boxes of the spec row at index row.
     */
    private static void spec(ViewGroup specs, int row, String name, String price, String stock) {
        View v = specs.getChildAt(row);
        ((TextView) v.findViewById(R.id.et_spec_name)).setText(name);
        ((TextView) v.findViewById(R.id.et_spec_price)).setText(price);
        ((TextView) v.findViewById(R.id.et_spec_stock)).setText(stock);
    }

    @Test
    public void goodsIsPublishedWithPicturesAndSkusThenEdited() throws Exception {
        long uid = server.store().createUser("13800000002", "secret2").id;
        long shop = server.store().user(uid).shopId;
        signInAs(uid);
        String first = png("first"), second = png("second"), cropped = png("cropped");

        final GoodsPublishActivity publish = start(GoodsPublishActivity.class, new Intent());
        final ViewGroup pictures = (ViewGroup) publish.findViewById(R.id.fl_image_container);
        // An empty form shows two children in the picture container.
        waitUntil(() -> pictures.getChildCount() == 2);
        // Saving with no picture is refused with a toast.
        click(publish, R.id.tv_save);
        assertEquals("请添加商品轮播图片", ShadowToast.getTextOfLatestToast());

        pictures.getChildAt(0).performClick();
        Intent pick = shadowOf(publish).peekNextStartedActivityForResult().intent;
        assertNext(publish, ImageSelectorActivity.class);
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(first, second))));
        Intent crop = shadowOf(publish).peekNextStartedActivityForResult().intent;
        assertEquals(first, assertNext(publish, PhotoCropActivityV2.class).getStringExtra("key_path"));
        // The crop screen answers with the cropped file under key_images.
        shadowOf(publish).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_images", new ArrayList<>(Arrays.asList(cropped))));

        ViewGroup specs = (ViewGroup) publish.findViewById(R.id.ly_spec_container);
        // Each tap adds one spec row, so there are two rows to fill.
        click(publish, R.id.ly_add_spec);
        click(publish, R.id.ly_add_spec);
        // Prices are typed in yuan: "88" is stored as 8800 and "168" as 16800.
        spec(specs, 0, "一斤装", "88", "20");
        spec(specs, 1, "两斤装", "168", "10");
        type(publish, R.id.et_title, "自家腊肉");
        type(publish, R.id.et_desc, "柴火熏制");
        ((android.widget.CompoundButton) publish.findViewById(R.id.iv_putaway)).setChecked(true);
        click(publish, R.id.tv_save);
        waitUntil(publish::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        List<GoodsBook.Goods> mine = Seed.book(server).ofShop(shop, GoodsBook.TYPE_SELF, GoodsBook.ON_SHELF);
        assertEquals(1, mine.size());
        GoodsBook.Goods pork = mine.get(0);
        assertEquals("自家腊肉", pork.title);
        assertEquals(8800, pork.price);
        assertEquals(2, pork.skuList.size());
        // The second SKU's spec is "1:12".
        assertEquals("1:12", pork.skuList.get(1).specs);
        assertTrue(pork.specDefine.contains("\"spec\":\"规格\""));
        assertEquals(16800, pork.skuList.get(1).price);
        // The main picture is uploaded and stored as a URL under the server's files path.
        assertTrue(pork.mainThumbnail.startsWith(server.baseUrl() + "files/"));
        assertEquals(1, pork.thumbnails.split(",").length);

        // edit: the saved item comes back, and a changed title is stored on the same item
        final GoodsPublishActivity edit = start(GoodsPublishActivity.class, new Intent().putExtra("key_id", pork.id));
        waitUntil(() -> "自家腊肉".equals(((TextView) edit.findViewById(R.id.et_title)).getText().toString()));
        assertEquals(2, ((ViewGroup) edit.findViewById(R.id.ly_spec_container)).getChildCount());
        // The edit form shows three children in the picture container, compared with two on the
        // empty form.
        assertEquals(3, ((ViewGroup) edit.findViewById(R.id.fl_image_container)).getChildCount());
        type(edit, R.id.et_title, "柴火腊肉");
        click(edit, R.id.tv_save);
        waitUntil(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("柴火腊肉", Seed.book(server).find(pork.id).title);
        // Editing only the title keeps the stored main picture.
        assertEquals(pork.mainThumbnail, Seed.book(server).find(pork.id).mainThumbnail);
    }
}
