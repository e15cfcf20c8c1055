/*
 * Opens the background chooser from the template info screen's dialog and checks which stock
 * background is marked in use. It then backs out of one preview and confirms another. The info
 * screen is paused while the chooser is open and resumed after its result is handed back. That
 * resume saves the chosen background to the template.
 */
package com.m1248.android.vendor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ShopSettingsActivity;
import com.m1248.android.vendor.activity.ShopTemplateBgPreviewActivity;
import com.m1248.android.vendor.activity.ShopTemplateInfoActivityV2;
import com.m1248.android.vendor.activity.ShopTemplateListActivity;
import com.m1248.android.vendor.activity.ShopTemplateTopBgListActivity;
import com.m1248.android.vendor.server.ShopBook;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** F51 pick a stock top background: the one in use is marked, a previewed one left by back is not taken, the chosen one is saved. */
@Config(qualifiers = "h1000dp")
public class ShopTemplateTopBgListActivityTest extends AppTestCase {

    @Test
    public void aStockBackgroundIsChosen() throws Exception {
        long uid = server.store().createUser("13800000001", "secret1").id;
        signInAs(uid);
        ShopTemplateListActivity templates = ShopTemplateListActivityTest.open(start(ShopSettingsActivity.class, new Intent()));
        ShopTemplateListActivityTest.tile(templates, 0, 0).performClick();
        ActivityController<ShopTemplateInfoActivityV2> controller =
                Robolectric.buildActivity(ShopTemplateInfoActivityV2.class, assertNext(templates, ShopTemplateInfoActivityV2.class)).setup();
        ShopTemplateInfoActivityV2 info = controller.get();

        click(info, R.id.ly_bg);
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_system).performClick();
        frame();
        Intent request = assertNext(info, ShopTemplateTopBgListActivity.class);
        controller.pause();
        ShopTemplateTopBgListActivity list = start(ShopTemplateTopBgListActivity.class, request);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        // Four rows must be laid out on the tall screen before the select marks are read.
        waitUntil(() -> rows.getChildCount() == 4);
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.iv_select).getVisibility());
        // Row 1 carries the visible select mark of the background in use; row 2 does not.
        assertEquals(View.INVISIBLE, rows.getChildAt(2).findViewById(R.id.iv_select).getVisibility());

        rows.getChildAt(3).performClick();
        ShopTemplateBgPreviewActivity preview = next(list, ShopTemplateBgPreviewActivity.class);
        click(preview, R.id.tv_back);
        // Leaving the preview by back is delivered as a cancelled result with no data, which must
        // leave the list open.
        shadowOf(list).receiveResult(new Intent(list, ShopTemplateBgPreviewActivity.class), Activity.RESULT_CANCELED, null);
        assertFalse(list.isFinishing());

        rows.getChildAt(2).performClick();
        Intent show = assertNext(list, ShopTemplateBgPreviewActivity.class);
        // This preview is started from the list's own request, so its confirm produces a result
        // carrying the chosen row.
        preview = start(ShopTemplateBgPreviewActivity.class, show);
        click(preview, R.id.tv_confirm);
        shadowOf(list).receiveResult(show, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        // A confirmed preview finishes the list with the choice as its result.
        assertTrue(list.isFinishing());

        shadowOf(info).receiveResult(request, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        controller.resume();
        waitUntil(() -> "已更新模板设置".equals(ShadowToast.getTextOfLatestToast()));
        // The stored bgTop is the stock URL of the confirmed row.
        assertEquals("http://img.vendor-shop.example/template/bg_simple.png",
                server.store().part(ShopBook.class).shop(uid).template.get("bgTop").getAsString());
    }
}
