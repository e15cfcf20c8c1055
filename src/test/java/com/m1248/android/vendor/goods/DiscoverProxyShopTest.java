/*
 * Goes from the proxy market to one supplier's shop, adds one of its goods to the signed-in user's
 * shop, removes it again, and then checks the tab switch and the materials mode. The two helpers
 * read and tap rows of the recycler view by view id. Only rows holding the wanted view count, so
 * their indexes are positions among those rows. Each add or remove is confirmed in the dialog
 * before the test polls both the labels and the server's proxy record.
 */
package com.m1248.android.vendor.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.DiscoverProxyShopV2Activity;
import com.m1248.android.vendor.activity.ProxyMarketActivityV2;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** C33 visit a supplier shop from the market and add its goods to my shop, then remove one again. */
@Config(qualifiers = "w360dp-h2400dp")
public class DiscoverProxyShopTest extends GoodsTestCase {

    /**
     * Reads the text of view id from each attached child. Children without that view are skipped,
     * so row indexes in the result count only rows that have it.
     */
    private static List<String> rows(Activity shop, int id) {
        RecyclerView list = (RecyclerView) shop.findViewById(R.id.recycler_view);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(id);
            if (t != null) {
                r.add(t.getText().toString());
            }
        }
        return r;
    }

    /**
     * Taps the tv_opt of the row-th child that has one. n only advances when opt is not null,
     * because && stops early. The click is then confirmed on the latest dialog, and one frame is
     * run so the request is sent.
     */
    private static void opt(Activity shop, int row) {
        RecyclerView list = (RecyclerView) shop.findViewById(R.id.recycler_view);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View opt = list.getChildAt(i).findViewById(R.id.tv_opt);
            if (opt != null && n++ == row) {
                opt.performClick();
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        frame();
    }

    @Test
    public void supplierShopGoodsAreAddedAndRemoved() throws Exception {
        long uid = server.store().createUser("13800000002", "secret2").id;
        final long shop = server.store().user(uid).shopId;
        signInAs(uid);
        final ProxyMarketActivityV2 market = start(ProxyMarketActivityV2.class, new Intent());
        // The market lists two shops; the one at child 1 is visited.
        waitUntil(() -> Seed.texts(market.getWindow().getDecorView(), R.id.tv_name).equals(Arrays.asList("赣南果园", "西湖茶社")));
        ListView shops = Seed.visibleList(market.getWindow().getDecorView());
        shops.getChildAt(1).findViewById(R.id.tv_go_shop).performClick();

        final DiscoverProxyShopV2Activity supplier = next(market, DiscoverProxyShopV2Activity.class);
        // The visited shop is sid 9001, the same id used for the materials screen below.
        assertEquals(9001, supplier.getIntent().getLongExtra("key_sid", 0));
        waitUntil(() -> rows(supplier, R.id.tv_title).equals(Arrays.asList("高山红富士苹果", "蒙自石榴", "赣南脐橙 5斤装")));
        // The first goods row shows what a seller earns as "赚 ¥5.00".
        assertEquals("赚 ¥5.00", rows(supplier, R.id.tv_consignment_price).get(0));
        // Row 1 is goods 8002; adding it gives a proxy record with status 10 and the label "已添加".
        opt(supplier, 1);
        waitUntil(() -> rows(supplier, R.id.tv_opt).equals(Arrays.asList("添加到店铺", "已添加", "添加到店铺")));
        assertEquals(10, Seed.book(server).proxyOf(shop, 8002).status);

        // Tapping the same row again removes the item, and the server then has no proxy record for
        // it.
        opt(supplier, 1);
        waitUntil(() -> rows(supplier, R.id.tv_opt).equals(Arrays.asList("添加到店铺", "添加到店铺", "添加到店铺")));
        assertNull(Seed.book(server).proxyOf(shop, 8002));

        // the group-buy tab shows its own list in place of the goods
        assertFalse(supplier.findViewById(R.id.recycler_view_2).isShown());
        // The right tab hides both goods lists and shows the second recycler view.
        click(supplier, R.id.rb_right);
        assertTrue(supplier.findViewById(R.id.recycler_view_2).isShown());
        assertFalse(supplier.findViewById(R.id.recycler_view).isShown());
        assertFalse(supplier.findViewById(R.id.recycler_view_3).isShown());

        // the shop's materials, one tab per category they are in
        Intent materials = new Intent().putExtra(DiscoverProxyShopV2Activity.KEY_SID, 9001L).putExtra(DiscoverProxyShopV2Activity.KEY_MATERIAL, true);
        final ViewPager tabs = (ViewPager) start(DiscoverProxyShopV2Activity.class, materials).findViewById(R.id.view_pager_inner);
        // Two pages appear, and the page at index 1 is titled "水果生鲜".
        waitUntil(() -> tabs.getAdapter().getCount() == 2);
        assertEquals("水果生鲜", tabs.getAdapter().getPageTitle(1));
    }
}
