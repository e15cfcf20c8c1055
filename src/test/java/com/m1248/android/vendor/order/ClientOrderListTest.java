/*
 * Checks that the seller's order list, opened for one client, shows only that client's orders from
 * this seller. The orders are split into pages by status, and the list starts on the page that
 * matches the requested status. Of the four orders placed, one goes to another buyer and one comes
 * from another seller, and neither may appear.
 */
package com.m1248.android.vendor.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.OrderListActivity;

import org.junit.Test;

import java.util.Collections;

/** D40 a client's orders in the seller's shop, opened on the client's 待收货 tile. */
public class ClientOrderListTest extends AppTestCase {

    @Test
    public void aClientsOrdersAreListedByStatus() throws Exception {
        long seller = server.store().createUser("13800000001", "secret1").id;
        long client = server.store().createUser("13800000002", "secret2").id;
        long other = server.store().createUser("13800000003", "secret3").id;
        Orders.place(server, seller, client, 20, 10, 2000, "围巾");
        Orders.place(server, seller, client, 30, 10, 3000, "茶叶");
        // Same seller but another buyer, so the client filter must drop this order.
        Orders.place(server, seller, other, 30, 10, 1000, "别人的茶叶");
        // Sold to the client by a different user, so the filter on the signed-in seller must drop
        // it.
        Orders.place(server, other, client, 30, 10, 1000, "别家的货");
        signInAs(seller);

        // the intent ClientInfoActivity builds for the client's 待收货 count (AppNavigator.goOrderList(this, 30, 3, id))
        OrderListActivity screen = start(OrderListActivity.class, new Intent()
                .putExtra("key_type", 3).putExtra("key_target_uid", client).putExtra("key_status", 30));
        // key_status 30 selects page 1, and page 0 holds the status-20 order, as the two lists
        // below show.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        ListView received = OrderListActivityTest.list(screen, 1);
        // Only 茶叶 matches: status 30, this seller and this client.
        waitUntil(() -> Orders.column(received, R.id.tv_name).equals(Collections.singletonList("茶叶")));
        ListView toShip = OrderListActivityTest.list(screen, 0);
        waitUntil(() -> Orders.column(toShip, R.id.tv_name).equals(Collections.singletonList("围巾")));
        // When the seller views a status-20 row, its red button offers the ship action.
        assertEquals("立即发货", OrderDetailActivityTest.text(Orders.row(toShip, 0), R.id.btn_red));
    }
}
