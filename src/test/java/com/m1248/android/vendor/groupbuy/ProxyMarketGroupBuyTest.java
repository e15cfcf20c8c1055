/*
 * Opens ProxyMarketActivityV2 on its second tab and works through the two ViewPager pages of
 * group-buy offers. Each add or remove is checked both on the row's tv_opt text and in
 * GroupBuyBook. The first page writes under "groupbuys" and the second under "presales". The
 * tall-screen qualifier gives the lists room to lay out the rows the test reads as child views.
 */
package com.m1248.android.vendor.groupbuy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ProxyMarketActivityV2;
import com.m1248.android.vendor.server.GroupBuyBook;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J74 the group-buy market (普通 / 同址 pages): offers are added to my shop and removed again. */
@Config(qualifiers = "h2000dp")
public class ProxyMarketGroupBuyTest extends AppTestCase {

    /**
     * The pager's children are not in page order and may include pages that are not shown. So a
     * page is found by the title prefix of its first row: 脐橙 for position 0, 小区 for any other
     * position. It returns null while no matching list has rows, which lets callers poll.
     */
    private static ListView page(View market, int position) {
        ViewPager pager = (ViewPager) market.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView rows = (ListView) pager.getChildAt(i).findViewById(R.id.list_view);
            if (rows != null && rows.getChildCount() > 0 && text(rows.getChildAt(0), R.id.tv_title).startsWith(position == 0 ? "脐橙" : "小区")) {
                return rows;
            }
        }
        return null;
    }

    @Test
    public void offersAreAddedToMyShopAndRemoved() throws Exception {
        long uid = server.store().createUser("13800000023", "secret1").id;
        signInAs(uid);
        GroupBuyBook book = server.store().part(GroupBuyBook.class);
        ProxyMarketActivityV2 screen = start(ProxyMarketActivityV2.class, new Intent());
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tab_type)).getChildAt(0)).getChildAt(1).performClick();
        frame();
        final View market = screen.findViewById(R.id.container_2);
        assertEquals(View.VISIBLE, market.getVisibility());
        // Waits until the first page has at least two rows, since both the first and second offers
        // are used.
        waitUntil(() -> page(market, 0) != null && page(market, 0).getChildCount() >= 2);
        final ListView groupBuys = page(market, 0);
        assertEquals("龙井5人团", text(groupBuys.getChildAt(1), R.id.tv_title));
        assertEquals("添加到店铺", text(groupBuys.getChildAt(0), R.id.tv_opt));
        // Adding the first offer flips its label to 已添加 and records partner product 7201.
        groupBuys.getChildAt(0).findViewById(R.id.tv_opt).performClick();
        waitUntil(() -> "已添加".equals(text(groupBuys.getChildAt(0), R.id.tv_opt)));
        assertEquals(7201, book.carried(uid, "groupbuys").get(0).partnerProductId);
        groupBuys.getChildAt(1).findViewById(R.id.tv_opt).performClick();
        waitUntil(() -> "已添加".equals(text(groupBuys.getChildAt(1), R.id.tv_opt)));
        // Tapping an offer that is already added asks for confirmation instead of acting at once;
        // the positive button removes it.
        groupBuys.getChildAt(0).findViewById(R.id.tv_opt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitUntil(() -> "添加到店铺".equals(text(groupBuys.getChildAt(0), R.id.tv_opt)));
        // Only the tapped offer is removed: one row is left, and it is the second offer, 7202.
        assertEquals(1, book.carried(uid, "groupbuys").size());
        assertEquals(7202, book.carried(uid, "groupbuys").get(0).partnerProductId);

        ((ViewPager) market.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitUntil(() -> page(market, 1) != null);
        final ListView groupons = page(market, 1);
        assertEquals("10件团", text(groupons.getChildAt(0), R.id.tv_limit_count));
        groupons.getChildAt(0).findViewById(R.id.tv_opt).performClick();
        waitUntil(() -> "已添加".equals(text(groupons.getChildAt(0), R.id.tv_opt)));
        // Offers on this page go into the "presales" list, not "groupbuys".
        assertEquals(7251, book.carried(uid, "presales").get(0).partnerProductId);
    }
}
