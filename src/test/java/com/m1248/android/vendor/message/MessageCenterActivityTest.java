/*
 * Fills the message centre from server data and checks the three sections: orders, system and
 * supplier updates. Each section shows its unread count in a dot and its latest text. The order
 * helper creates a sold order and feeds it events through OrderBook.changed. With one order
 * belonging to another seller and two events on this user's order, the order dot must read 2 and
 * name the refund-request order's serial number.
 */
package com.m1248.android.vendor.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MessageCenterActivity;
import com.m1248.android.vendor.server.OrderBook;

import org.junit.Test;

/** L86 the message centre: unread counts and latest text of the order, system and supplier-update messages. */
public class MessageCenterActivityTest extends AppTestCase {

    /** A sold order of the seller, then its events (as the orders area reports them). */
    static OrderBook.Order order(OrderBook orders, long seller, String... events) {
        // sellerId and shopId get the same id. Each event is passed to changed in the order given,
        // so the last event is the newest one for that order.
        OrderBook.Order o = new OrderBook.Order();
        o.sellerId = seller;
        o.shopId = seller;
        orders.add(o);
        for (String event : events) {
            orders.changed(o, event);
        }
        return o;
    }

    @Test
    public void countsAndLatestMessages() throws Exception {
        long other = server.store().createUser("13800000001", "secret1").id;
        long uid = server.store().createUser("13800000002", "secret2").id;
        OrderBook orders = server.store().part(OrderBook.class);
        // This order belongs to the other user, so its event must not count toward this user's
        // order dot.
        order(orders, other, "paid");
        OrderBook.Order o = order(orders, uid, "paid", "refund_applied");
        signInAs(uid);
        final MessageCenterActivity center = start(MessageCenterActivity.class, new Intent());
        waitUntil(() -> "2".equals(text(center, R.id.order_dot)));
        // The latest order text ends with the serial number of o, the order whose events end with
        // "refund_applied".
        assertEquals("买家申请退款，请及时处理（订单号 " + o.serialNumber + "）", text(center, R.id.tv_order_desc));
        assertEquals("1", text(center, R.id.system_dot));
        assertEquals("您的店铺已开通，快去看看吧", text(center, R.id.tv_system_desc));
        assertEquals("3", text(center, R.id.notice_dot));
        assertEquals("新品上架：明前龙井 250g", text(center, R.id.tv_notice_desc));
        assertEquals(View.VISIBLE, center.findViewById(R.id.order_dot).getVisibility());
    }
}
