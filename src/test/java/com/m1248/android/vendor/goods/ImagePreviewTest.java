/*
 * Exercises full-screen preview of a goods item's pictures from the edit screen. Two picture files
 * are uploaded to the server. Their URLs are embedded as img tags in the item's description, which
 * the edit screen turns into picture slots. Tapping the second picture and choosing the first
 * entry of its option dialog opens the preview. The test checks the position title as the pager
 * moves, then saves the current picture and compares the saved file byte for byte with the upload.
 */
package com.m1248.android.vendor.goods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsPublishActivity;
import com.m1248.android.vendor.activity.ImagePreviewActivity;
import com.m1248.android.vendor.server.GoodsBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** N98 preview the pictures of a goods item full screen while editing it, and save one. */
public class ImagePreviewTest extends GoodsTestCase {

    /**
     * Depth-first search that returns the first ListView under the view, whatever its id or
     * visibility, or null if there is none. The option dialog's list is found this way, where
     * Seed.visibleList would require the list_view id.
     */
    static ListView list(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = list(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void picturesArePreviewedAndOneIsSaved() throws Exception {
        long uid = server.store().createUser("13800000002", "secret2").id;
        // The second picture's bytes are kept so the saved file can be compared with them at the
        // end.
        byte[] second = Files.readAllBytes(new File(GoodsPublishActivityTest.png("second")).toPath());
        String url1 = server.baseUrl() + "files/" + server.store().putFile("one.png", Files.readAllBytes(new File(GoodsPublishActivityTest.png("first")).toPath()));
        String url2 = server.baseUrl() + "files/" + server.store().putFile("two.png", second);
        GoodsBook.Goods pork = Seed.own(server, server.store().user(uid).shopId, "自家腊肉", 8800, 10);
        // The two img tags, in this order, become the edit screen's first and second pictures.
        pork.description = "柴火熏制<img src='" + url1 + "'/><img src='" + url2 + "'/>";
        signInAs(uid);

        final GoodsPublishActivity edit = start(GoodsPublishActivity.class, new Intent().putExtra("key_id", pork.id));
        final ViewGroup pictures = (ViewGroup) edit.findViewById(R.id.fl_image_container);
        // Waits until the container holds three children before the second one is touched.
        waitUntil(() -> pictures.getChildCount() == 3);
        // Child 1 is the second picture, the one behind url2.
        pictures.getChildAt(1).findViewById(R.id.pic).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        ListView items = list(options.getWindow().getDecorView());
        // Picks the first item of the option dialog's list, which opens the preview activity.
        items.performItemClick(null, 0, 0);

        final ImagePreviewActivity preview = next(edit, ImagePreviewActivity.class);
        final TextView title = (TextView) preview.findViewById(R.id.tv_title);
        // The title reads position/total, and the preview opens on the tapped picture, so it shows
        // 2/2.
        assertEquals("2/2", title.getText().toString());
        ((ViewPager) preview.findViewById(R.id.view_pager)).setCurrentItem(0);
        assertEquals("1/2", title.getText().toString());
        ((ViewPager) preview.findViewById(R.id.view_pager)).setCurrentItem(1);
        click(preview, R.id.tv_save);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至："));
        // The toast holds a fixed prefix followed by the saved file's path, so stripping the
        // prefix leaves the path.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("图片已保存至：".length()));
        assertTrue(saved.exists());
        assertArrayEquals(second, Files.readAllBytes(saved.toPath()));
    }
}
