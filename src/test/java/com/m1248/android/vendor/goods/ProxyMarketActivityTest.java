/*
 * Drives the v2 proxy market against the test server. It waits for the supplier shops and their
 * earning label, then opens the third pager page. Next it adds one item from a banner's list and
 * checks that item's added label both there and on the page left open. Last, it adds an item from
 * a category page. The clickable and add helpers walk the real view tree, and the final asserts
 * read the server's records for the user's shop.
 */
package com.m1248.android.vendor.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.DiscoverProxyBannerDetailListActivity;
import com.m1248.android.vendor.activity.ProxyMarketActivityV2;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** C31 the proxy market: supplier shops, a banner's goods and a category's goods, added to my shop. */
@Config(qualifiers = "w360dp-h2400dp")
public class ProxyMarketActivityTest extends GoodsTestCase {

    /** The first view with that id and a click listener under root. */
    static View clickable(View root, int id) {
        // Depth-first, pre-order search: a matching parent wins over its children, and among
        // children the first in layout order wins. A view with the id but no click listener is
        // passed over, so only a tappable view is returned.
        if (root.getId() == id && root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = clickable(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        // Null when nothing under root matches; the caller asserts on the result before tapping
        // it.
        return null;
    }

    /** Taps "add to my shop" on a row and confirms. */
    static void add(ListView rows, String title) {
        // Only rows currently attached as the list's children are searched, and every row with a
        // matching title gets its button tapped, not just the first.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = (TextView) rows.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.equals(t.getText().toString())) {
                rows.getChildAt(i).findViewById(R.id.tv_opt).performClick();
            }
        }
        // Confirms whichever dialog was shown last, so the row tap above must have opened the
        // confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        frame();
    }

    @Test
    public void supplierGoodsAreFoundAndAddedToMyShop() throws Exception {
        long uid = server.store().createUser("13800000002", "secret2").id;
        final long shop = server.store().user(uid).shopId;
        signInAs(uid);
        final ProxyMarketActivityV2 market = start(ProxyMarketActivityV2.class, new Intent());
        // The market's first load is done once both supplier shop names appear, in this order.
        waitUntil(() -> Seed.texts(market.getWindow().getDecorView(), R.id.tv_name).equals(Arrays.asList("赣南果园", "西湖茶社")));
        // what a shop earns on a supplier's goods (蒙自石榴)
        assertEquals("赚 ¥8.00", Seed.texts(market.getWindow().getDecorView(), R.id.tv_price).get(0));

        // the tea category's list, open while the banner's list adds one of its goods
        final ViewPager pager = (ViewPager) market.findViewById(R.id.view_pager);
        // The pager's pages arrive asynchronously, so the count of three is awaited before
        // switching to index 2.
        waitUntil(() -> pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(2);
        frame();
        // instantiateItem hands back the fragment the adapter already holds for that page, so the
        // test keeps a handle on the tea list while another screen opens on top.
        final Fragment tea = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        waitUntil(() -> Seed.titles(tea.getView()).equals(Arrays.asList("武夷大红袍")));

        // the banner's goods
        View banner = clickable(market.getWindow().getDecorView(), R.id.iv_image);
        assertNotNull(banner);
        banner.performClick();
        final DiscoverProxyBannerDetailListActivity slide = next(market, DiscoverProxyBannerDetailListActivity.class);
        waitUntil(() -> Seed.titles(slide).equals(Arrays.asList("武夷大红袍")));
        add(Seed.visibleList(slide.getWindow().getDecorView()), "武夷大红袍");
        // Waits for the server record first; the label must then change both in the banner list
        // and in the tea page still open behind it.
        waitUntil(() -> Seed.book(server).proxyOf(shop, 8003) != null);
        waitUntil(() -> Seed.texts(slide.getWindow().getDecorView(), R.id.tv_opt).equals(Arrays.asList("已添加")));
        waitUntil(() -> Seed.texts(tea.getView(), R.id.tv_opt).equals(Arrays.asList("已添加")));

        // a category's goods
        assertEquals("生鲜水果", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        frame();
        final Fragment fruit = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        waitUntil(() -> Seed.titles(fruit.getView()).equals(Arrays.asList("高山红富士苹果", "蒙自石榴")));
        add(Seed.visibleList(fruit.getView()), "蒙自石榴");
        waitUntil(() -> Seed.texts(fruit.getView(), R.id.tv_opt).equals(Arrays.asList("添加到店铺", "已添加")));
        // The fruit item's record carries status 10, and the shop ends with two entries, one for
        // each add.
        assertEquals(10, Seed.book(server).proxyOf(shop, 8002).status);
        assertEquals(2, Seed.book(server).ofShop(shop, 20, 10).size());
    }
}
