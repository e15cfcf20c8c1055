/*
 * Shares materials from two supplier shops, then opens the second tab of the material screen,
 * whose list shows the shops followed through those shares. It checks the count and the default
 * order, re-sorts by update time through the filter panel, and taps a row to open that shop.
 */
package com.m1248.android.vendor.material;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.DiscoverProxyShopV2Activity;
import com.m1248.android.vendor.activity.MaterialListActivity;
import com.m1248.android.vendor.server.MaterialBook;

import org.junit.Test;

/** I67 the supplier shops followed by sharing their materials, by follow and by update time; tap opens a shop. */
public class FollowMaterialShopTest extends AppTestCase {

    private static String name(ListView rows, int position) {
        return ((TextView) rows.getChildAt(position).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void followedShopsAreSortedAndOpened() throws Exception {
        long uid = server.store().createUser("13800000014", "secret1").id;
        signInAs(uid);
        MaterialBook book = server.store().part(MaterialBook.class);
        book.share(uid, 801);
        book.share(uid, 803);
        MaterialListActivity screen = start(MaterialListActivity.class, new Intent());
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tab_type)).getChildAt(0)).getChildAt(1).performClick();
        // The second tab shows container_2, so the list lookup is scoped to that container and not
        // made over the whole screen.
        frame();
        final ListView rows = (ListView) screen.findViewById(R.id.container_2).findViewById(R.id.list_view);
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("我转发的店铺（2）", ((TextView) screen.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("西湖茶社", name(rows, 0));

        click(screen, R.id.tv_top);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ly_filter).getVisibility());
        // Sorting by update time reverses the two rows shown by default.
        click(screen, R.id.tv_update_time);
        waitUntil(() -> "赣南果园".equals(name(rows, 0)));
        assertEquals("西湖茶社", name(rows, 1));
        // Clicking position 1 opens that row's shop, passing id 9002 under KEY_SID.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Intent shop = assertNext(screen, DiscoverProxyShopV2Activity.class);
        assertEquals(9002, shop.getLongExtra(DiscoverProxyShopV2Activity.KEY_SID, 0));
    }
}
