/*
 * open goes from the hub to the template list and waits until both category rows are laid out.
 * tile picks a template tile by row and by position in that row's container, and name reads the
 * tile's label. The other template tests reuse these helpers. The test opens the template in use,
 * then applies another one and checks that the list moves the in-use mark to it.
 */
package com.m1248.android.vendor.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ShopSettingsActivity;
import com.m1248.android.vendor.activity.ShopTemplateInfoActivityV2;
import com.m1248.android.vendor.activity.ShopTemplateListActivity;
import com.m1248.android.vendor.server.ShopBook;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** F49 the template list marks the template in use; another one is opened and applied (a tall screen shows both rows). */
@Config(qualifiers = "h1000dp")
public class ShopTemplateListActivityTest extends AppTestCase {

    /** The tile of the category row's template. */
    static View tile(ShopTemplateListActivity list, int row, int index) {
        // Relies on the h1000dp qualifier so both rows are attached children of the RecyclerView.
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        return ((ViewGroup) rows.getChildAt(row).findViewById(R.id.ly_container)).getChildAt(index);
    }

    /**
     * The in-use tile shows the in-use label in place of the template's own name.
     */
    static String name(ShopTemplateListActivity list, int row, int index) {
        return ((TextView) tile(list, row, index).findViewById(R.id.tv_name)).getText().toString();
    }

    /** The template list as the user reaches it from the settings hub. */
    static ShopTemplateListActivity open(ShopSettingsActivity hub) throws Exception {
        waitUntil(() -> text(hub, R.id.tv_shop_name).length() > 0);
        click(hub, R.id.ly_template);
        final ShopTemplateListActivity list = next(hub, ShopTemplateListActivity.class);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() == 2);
        return list;
    }

    @Test
    public void anotherTemplateIsApplied() throws Exception {
        long uid = server.store().createUser("13800000001", "secret1").id;
        signInAs(uid);
        final ShopTemplateListActivity list = open(start(ShopSettingsActivity.class, new Intent()));
        assertEquals("正在使用中", name(list, 0, 0));
        assertEquals("简约模板", name(list, 0, 1));
        assertEquals("美食模板", name(list, 1, 0));

        tile(list, 0, 0).performClick();
        ShopTemplateInfoActivityV2 inUse = next(list, ShopTemplateInfoActivityV2.class);
        assertEquals("正在使用中", text(inUse, R.id.tv_submit));

        tile(list, 1, 0).performClick();
        // Peeking leaves the started request in place while keeping the intent needed later to
        // route the info screen's result back to the list.
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        final ShopTemplateInfoActivityV2 info = next(list, ShopTemplateInfoActivityV2.class);
        assertEquals("使用该模板", text(info, R.id.tv_submit));
        assertEquals("双列小图", text(info, R.id.tv_product_style));
        // Submitting a template that is not in use applies it on the server and finishes the info
        // screen.
        click(info, R.id.tv_submit);
        waitUntil(info::isFinishing);
        assertEquals("FOODS", server.store().part(ShopBook.class).shop(uid).template.get("templateCode").getAsString());

        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        // After the result the list reloads: the food template now carries the in-use label and
        // the first tile shows its own name again.
        waitUntil(() -> "正在使用中".equals(name(list, 1, 0)));
        assertEquals("默认模板", name(list, 0, 0));
    }
}
