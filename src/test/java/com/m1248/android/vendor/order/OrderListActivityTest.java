/*
 * Checks the buyer's own order list, whose pager holds one page per status, and the deletion of a
 * closed order from it. list reaches a page's ListView through the fragment cached by the pager
 * adapter. An order in which the buyer is the seller is placed to show that it never appears among
 * purchases.
 */
package com.m1248.android.vendor.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.OrderListActivity;
import com.m1248.android.vendor.server.OrderBook;
import com.midatia.common.base.CacheFragmentStatePagerAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** D39 my purchase orders by status; a closed order is deleted from the list. */
public class OrderListActivityTest extends AppTestCase {

    /**
     * Fragment.getView is null until the fragment has created its view, so call this only after
     * the activity has started.
     */
    static ListView list(OrderListActivity screen, int position) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.view_pager);
        return (ListView) ((CacheFragmentStatePagerAdapter) pager.getAdapter()).getItemAt(position).getView()
                .findViewById(R.id.list_view);
    }

    @Test
    public void myOrdersAreListedByStatusAndAClosedOneDeleted() throws Exception {
        long seller = server.store().createUser("13800000001", "secret1").id;
        long buyer = server.store().createUser("13800000002", "secret2").id;
        Orders.place(server, seller, buyer, 10, 10, 2000, "围巾");
        Orders.place(server, seller, buyer, 30, 10, 3000, "茶叶");
        OrderBook.Order closed = Orders.place(server, seller, buyer, 50, 10, 1000, "手套");
        // The roles are reversed here, so this order belongs to the seller's list, not the
        // buyer's.
        Orders.place(server, buyer, seller, 10, 10, 1000, "卖出的货");
        signInAs(buyer);

        // as MeFragment's "全部订单" starts it
        OrderListActivity screen = start(OrderListActivity.class, new Intent()
                .putExtra("key_type", 1).putExtra("key_target_uid", 0L).putExtra("key_status", 0));
        ListView all = list(screen, 0);
        waitUntil(() -> Orders.column(all, R.id.tv_name).size() == 3);
        // Newest first: 手套 (50), 茶叶 (30), 围巾 (10), the reverse of placing order, with their status
        // labels.
        assertEquals(Arrays.asList("交易关闭", "已发货", "待付款"), Orders.column(all, R.id.tv_status));
        ListView unpaid = list(screen, 1);
        // Page 1 holds only status-10 orders.
        waitUntil(() -> Orders.column(unpaid, R.id.tv_name).equals(Collections.singletonList("围巾")));

        // Row 0 is the closed order. Its red button deletes it after the confirm dialog.
        Orders.row(all, 0).findViewById(R.id.btn_red).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitUntil(() -> "订单已删除".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting sets buyerDeleted on the order, and the reloaded list drops it while keeping
        // the others in order.
        assertTrue(closed.buyerDeleted);
        waitUntil(() -> Orders.column(all, R.id.tv_name).equals(Arrays.asList("茶叶", "围巾")));
    }
}
