/*
 * Opens the goods detail from the goods manager, first for a proxy item and then for an own item,
 * and compares the text in the top fragment and the set of visible action buttons. text and
 * buttons are package-level helpers that GoodsBuyTest and GoodsShareTest also call. The proxy part
 * also checks that the service chat reaches the supplier, and that once sizes are seeded each
 * reward row is labelled with its size.
 */
package com.m1248.android.vendor.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsDetailActivity;
import com.m1248.android.vendor.activity.GoodsManagerActivity;
import com.netease.nim.uikit.session.P2PChatActivity;

import org.junit.Test;

import java.util.Arrays;

/** C24 goods detail of my own goods and of a proxy goods item, opened from the goods list. */
public class GoodsDetailActivityTest extends GoodsTestCase {

    /**
     * Looks the id up in the view of the fragment placed in R.id.top, not in the activity's own
     * layout.
     */
    static String text(GoodsDetailActivity detail, int id) {
        View top = detail.getSupportFragmentManager().findFragmentById(R.id.top).getView();
        return ((TextView) top.findViewById(id)).getText().toString();
    }

    /**
     * Checks six buttons in a fixed order and joins the resource names of the visible ones with
     * spaces. trim drops the last space, and nothing visible gives "". For example, a proxy item
     * gives "tv_sold_out tv_delete tv_share tv_buy".
     */
    static String buttons(GoodsDetailActivity detail) {
        StringBuilder r = new StringBuilder();
        for (int id : new int[]{R.id.tv_edit, R.id.tv_sold_out, R.id.tv_putaway, R.id.tv_delete, R.id.tv_share, R.id.tv_buy}) {
            if (detail.findViewById(id).getVisibility() == View.VISIBLE) {
                r.append(detail.getResources().getResourceEntryName(id)).append(' ');
            }
        }
        return r.toString().trim();
    }

    @Test
    public void ownAndProxyGoodsShowTheirDetailAndActions() throws Exception {
        long uid = server.store().createUser("13800000002", "secret2").id;
        long shop = server.store().user(uid).shopId;
        Seed.proxy(server, shop, 8003, 10);
        Seed.own(server, shop, "自家腊肉", 8800, 10).subtitle = "柴火熏制";
        signInAs(uid);

        final GoodsManagerActivity screen = start(GoodsManagerActivity.class, new Intent());
        // Proxy goods 8003 is the only row on the first list.
        waitUntil(() -> Seed.titles(screen).equals(Arrays.asList("武夷大红袍")));
        ListView proxies = Seed.visibleList(screen.getWindow().getDecorView());
        proxies.performItemClick(proxies.getChildAt(0), 0, 0);
        final GoodsDetailActivity proxy = next(screen, GoodsDetailActivity.class);
        waitUntil(() -> text(proxy, R.id.tv_title).equals("武夷大红袍"));
        assertEquals("¥128.00", text(proxy, R.id.tv_price));
        assertEquals("tv_sold_out tv_delete tv_share tv_buy", buttons(proxy));
        // the service button chats with the goods' supplier shop (once its IM account is in)
        waitUntil(() -> {
            click(proxy, R.id.tv_service);
            return shadowOf(proxy).peekNextStartedActivity() != null;
        });
        assertEquals("supplier_9002", assertNext(proxy, P2PChatActivity.class).getStringExtra(P2PChatActivity.EXTRA_ACCOUNT));
        // in sizes, each size's reward row is labelled with its size
        Seed.sizes(server);
        // Reopens with the same intent so the detail loads again with the seeded sizes.
        GoodsDetailActivity sized = start(GoodsDetailActivity.class, proxy.getIntent());
        final ViewGroup sizes = (ViewGroup) sized.getSupportFragmentManager().findFragmentById(R.id.top).getView().findViewById(R.id.ly_earn_multi);
        waitUntil(() -> sizes.getChildCount() == 2);
        // The reward row at index 1 is for the large size.
        assertTrue(text(sizes.getChildAt(1), R.id.tv_spec).startsWith("大号/"));

        // Page 0 of the own goods holds those on sale, status 10.
        final Fragment onSale = Seed.ownGoodsPage(screen, 0);
        waitUntil(() -> Seed.titles(onSale.getView()).equals(Arrays.asList("自家腊肉")));
        ListView own = Seed.visibleList(onSale.getView());
        own.performItemClick(own.getChildAt(0), 0, 0);
        final GoodsDetailActivity detail = next(screen, GoodsDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_title).equals("自家腊肉"));
        assertEquals("柴火熏制", text(detail, R.id.tv_desc));
        assertEquals("¥88.00", text(detail, R.id.tv_price));
        // Own goods can be edited but not bought, while the proxy item above can be bought but not
        // edited.
        assertEquals("tv_edit tv_sold_out tv_delete tv_share", buttons(detail));
    }
}
