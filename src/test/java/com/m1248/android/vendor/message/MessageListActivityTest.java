/*
 * Opens the order messages from the message centre with three orders, each given one event, and
 * expects the newest row first. Tapping the row of the closed order only gives a toast. Tapping
 * the row of the paid order opens OrderDetailActivity with its serial number and marks that
 * message READ. tv_right then marks all read, and the still-open centre hides its order dot.
 * rowText and tap are shared with the other message tests.
 */
package com.m1248.android.vendor.message;

import static com.m1248.android.vendor.message.MessageCenterActivityTest.order;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MessageCenterActivity;
import com.m1248.android.vendor.activity.MessageListActivity;
import com.m1248.android.vendor.activity.OrderDetailActivity;
import com.m1248.android.vendor.server.MessageBook;
import com.m1248.android.vendor.server.OrderBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** L87 the order messages: a tap opens the order and marks the message read; then all are marked read. */
public class MessageListActivityTest extends AppTestCase {

    static String rowText(ListView rows, int i, int id) {
        // getView with a null convertView inflates a fresh row for position i, independent of what
        // is on screen.
        return ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(id)).getText().toString();
    }

    /** A tap on a row as the user makes it (list rows take one tap a second). */
    static void tap(ListView rows, int i) throws InterruptedException {
        // 1100 ms clears the one-second limit with 100 ms to spare, so every call to tap costs
        // more than a second.
        Thread.sleep(1100);
        rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, rows.getItemIdAtPosition(i));
        frame();
    }

    @Test
    public void openAnOrderMessageAndMarkAllRead() throws Exception {
        long uid = server.store().createUser("13800000002", "secret2").id;
        OrderBook orders = server.store().part(OrderBook.class);
        final MessageBook book = server.store().part(MessageBook.class);
        // Orders are created as paid, refund_applied and closed. The list shows them newest first,
        // so closed is row 0 and paid is row 2.
        OrderBook.Order paid = order(orders, uid, "paid");
        order(orders, uid, "refund_applied");
        order(orders, uid, "closed");
        signInAs(uid);
        final MessageCenterActivity center = start(MessageCenterActivity.class, new Intent());
        waitUntil(() -> center.findViewById(R.id.order_dot).getVisibility() == View.VISIBLE);
        click(center, R.id.ly_order);
        MessageListActivity list = next(center, MessageListActivity.class);
        final ListView rows = (ListView) list.findViewById(R.id.list_view);
        waitUntil(() -> rows.getCount() == 3);
        assertEquals("订单关闭", rowText(rows, 0, R.id.tv_title));
        assertEquals("新订单", rowText(rows, 2, R.id.tv_title));

        tap(rows, 0);
        assertEquals("该消息暂不能处理", ShadowToast.getTextOfLatestToast());
        tap(rows, 2);
        assertEquals(paid.serialNumber, assertNext(list, OrderDetailActivity.class).getStringExtra("key_intent_no"));
        // After both taps, one unread order message must remain for category 2020, and entry 2 of
        // the server list, the paid order's message, must be READ.
        waitUntil(() -> book.unread(uid, 2020, 0) == 1);
        assertEquals(MessageBook.READ, book.list(uid, 2020, 0).get(2).status);

        click(list, R.id.tv_right);
        waitUntil(() -> book.unread(uid, 2020, 0) == 0);
        // The centre activity stays alive under the list, and its order dot must turn GONE once
        // nothing is unread.
        waitUntil(() -> center.findViewById(R.id.order_dot).getVisibility() == View.GONE);
    }
}
