/*
 * Checks the seller's sold-order screen, which keeps one pager per channel behind a tab, each with
 * pages by status, and its keyword search. list reads a page's ListView through the cached
 * fragment of the pager it is given, and other tests use it too. An order from another seller is
 * placed so that it must never appear.
 */
package com.m1248.android.vendor.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.SearchSoldOrderListActivity;
import com.m1248.android.vendor.activity.SoldOrderListActivity;
import com.midatia.common.base.CacheFragmentStatePagerAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** D34 the seller's sold orders by channel (代销/自营) and status, and searched by keyword. */
public class SoldOrderListActivityTest extends AppTestCase {

    /**
     * Takes the pager, not the activity, because the screen holds two pagers: view_pager_left and
     * view_pager_right.
     */
    static ListView list(ViewPager pager, int position) {
        return (ListView) ((CacheFragmentStatePagerAdapter) pager.getAdapter()).getItemAt(position).getView()
                .findViewById(R.id.list_view);
    }

    @Test
    public void soldOrdersAreFilteredAndSearched() throws Exception {
        long seller = server.store().createUser("13800000001", "secret1").id;
        long buyer = server.store().createUser("13800000002", "secret2").id;
        Orders.place(server, seller, buyer, 20, 80, 5000, "连衣裙", "腰带");
        Orders.place(server, seller, buyer, 10, 80, 2000, "围巾");
        Orders.place(server, seller, buyer, 30, 10, 3000, "茶叶");
        Orders.place(server, buyer, seller, 20, 80, 1000, "别家的货");
        signInAs(seller);

        SoldOrderListActivity screen = start(SoldOrderListActivity.class, new Intent());
        ViewPager proxy = (ViewPager) screen.findViewById(R.id.view_pager_left);
        ListView all = list(proxy, 0);
        // The left pager lists the channel-80 orders with one row per line: 1 for the scarf plus 2
        // for the dress, so 3. Tea is channel 10 and belongs to the right pager.
        waitUntil(() -> Orders.column(all, R.id.tv_name).size() == 3);
        // The scarf, the newer order, comes first, followed by the dress order's lines in placing
        // order.
        assertEquals(Arrays.asList("围巾", "连衣裙", "腰带"), Orders.column(all, R.id.tv_name));
        ListView toShip = list(proxy, 1);
        waitUntil(() -> Orders.column(toShip, R.id.tv_name).size() == 2);
        // Page 1 keeps only status 20, which here are both lines of the dress order.
        assertEquals(Arrays.asList("待发货", "待发货"), Orders.column(toShip, R.id.tv_status));

        ViewGroup channels = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tab_type)).getChildAt(0);
        // Tab child 1 switches to the right pager, whose page 0 is read below.
        channels.getChildAt(1).performClick();
        frame();
        ListView own = list((ViewPager) screen.findViewById(R.id.view_pager_right), 0);
        waitUntil(() -> Orders.column(own, R.id.tv_name).size() == 1);
        // Only the channel-10 tea order falls in the right pager.
        assertEquals(Collections.singletonList("茶叶"), Orders.column(own, R.id.tv_name));

        click(screen, R.id.iv_right);
        SearchSoldOrderListActivity search = next(screen, SearchSoldOrderListActivity.class);
        EditText keyword = (EditText) search.findViewById(R.id.et_search);
        // Searching with an empty field only shows a toast.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        keyword.setText("茶叶");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = (ListView) search.findViewById(R.id.list_view);
        waitUntil(() -> Orders.column(found, R.id.tv_name).size() == 1);
        // The search finds the status-30 tea order and labels it 已发货.
        assertEquals("已发货", Orders.column(found, R.id.tv_status).get(0));
    }
}
