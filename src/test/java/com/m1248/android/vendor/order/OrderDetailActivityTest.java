/*
 * Checks the order detail screen from both sides: the buyer confirms receipt of a shipped order,
 * and the seller sees the ship action on a paid one. detail builds the opening intent from an
 * order's serial number. Other tests use it too.
 */
package com.m1248.android.vendor.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.OrderDetailActivity;
import com.m1248.android.vendor.server.OrderBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** D37 the buyer confirms receipt on the order detail; the seller sees the ship action on a paid order. */
public class OrderDetailActivityTest extends AppTestCase {

    /**
     * The screen finds the order by serial number alone, passed under key_intent_no.
     */
    static Intent detail(OrderBook.Order o) {
        return new Intent().putExtra("key_intent_no", o.serialNumber);
    }

    @Test
    public void theBuyerConfirmsReceiptAndTheSellerSeesShipping() throws Exception {
        long seller = server.store().createUser("13800000001", "secret1").id;
        long buyer = server.store().createUser("13800000002", "secret2").id;
        OrderBook book = server.store().part(OrderBook.class);
        OrderBook.Order shipped = Orders.place(server, seller, buyer, 20, 10, 5000, "连衣裙", "腰带");
        // Ships the first order with a courier name, so the buyer sees it awaiting receipt. The
        // courier name comes back in row 3.
        book.ship(seller, shipped, 1, "顺丰速运", "SF100");
        OrderBook.Order paid = Orders.place(server, seller, buyer, 20, 10, 3000, "茶叶");
        signInAs(buyer);

        OrderDetailActivity screen = start(OrderDetailActivity.class, detail(shipped));
        ListView rows = (ListView) screen.findViewById(R.id.list_view);
        // The two-line order gives 4 rows: row 0 carries the status and row 3 the shipping method.
        waitUntil(() -> rows.getAdapter().getCount() == 4);
        assertEquals("待收货", text(Orders.row(rows, 0), R.id.tv_status));
        assertEquals("快递方式：顺丰速运", text(Orders.row(rows, 3), R.id.tv_send_type));
        assertEquals("确认收货", text(screen.getWindow().getDecorView(), R.id.btn_3));
        click(screen, R.id.btn_3);
        // Confirms the dialog that btn_3 opens. The order is only changed after this confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitUntil(() -> "已完成".equals(text(Orders.row(rows, 0), R.id.tv_status)));
        // Confirming moves the order to 40. Afterwards btn_1 shows and the confirm button hides.
        assertEquals(40, shipped.status);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_3).getVisibility());

        // Same server state, now signed in as the seller. The paid order is still at status 20.
        signInAs(seller);
        OrderDetailActivity sold = start(OrderDetailActivity.class, detail(paid));
        waitUntil(() -> sold.findViewById(R.id.ly_seller).getVisibility() == View.VISIBLE);
        assertEquals("立即发货", text(sold.getWindow().getDecorView(), R.id.tv_opt_seller));
    }
}
