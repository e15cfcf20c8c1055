/*
 * Checks the unsettled and settled goods lists opened from the wallet overview, and provides sold,
 * the order-seeding helper the other wallet tests call. Orders at four statuses are seeded for the
 * seller, plus one for another user. Each list is awaited by row count before its rows are read.
 */
package com.m1248.android.vendor.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.FinanceActivity;
import com.m1248.android.vendor.activity.SettleAccountGoodsListActivity;
import com.m1248.android.vendor.server.OrderBook;
import com.m1248.android.vendor.server.VendorServer;

import org.junit.Test;

/** H60 the unsettled and settled goods lists of the shop's sold orders. */
public class SettleAccountGoodsListActivityTest extends AppTestCase {

    /** Adds an order of the seller with one item of the title and price (cents). */
    static OrderBook.Order sold(VendorServer server, long seller, int status, int channel, String title, long price) {
        OrderBook.Order o = new OrderBook.Order();
        o.sellerId = seller;
        o.shopId = seller;
        o.status = status;
        o.channel = channel;
        OrderBook.Item i = new OrderBook.Item();
        i.title = title;
        i.price = price;
        // Each item is two units with an amount of twice the price, so every amount the screens
        // show is 2 × price: a price of 250 shows as ¥5.00.
        i.quantity = 2;
        i.amount = price * 2;
        o.orderProducts.add(i);
        // The helper returns whatever OrderBook.add gives back; AccountBalanceActivityTest sets
        // createTime on that return value.
        return server.store().part(OrderBook.class).add(o);
    }

    /**
     * Reads the view with the given id from the list's child at index. That child must already be
     * laid out, which the row-count waits ensure.
     */
    private static String row(ListView list, int index, int id) {
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }

    @Test
    public void paidGoodsAreUnsettledAndCompletedOnesSettled() throws Exception {
        long other = server.store().createUser("13800000001", "secret1").id;
        long uid = server.store().createUser("13800000002", "secret2").id;
        sold(server, uid, 20, 10, "苹果", 1000);
        sold(server, uid, 30, 80, "香蕉", 250);
        sold(server, uid, 40, 10, "梨", 300);
        sold(server, uid, 10, 10, "桃", 400);
        sold(server, other, 20, 10, "橙", 500);
        signInAs(uid);
        FinanceActivity finance = start(FinanceActivity.class, new Intent());

        click(finance, R.id.tv_un_settle_account);
        Activity unsettled = next(finance, SettleAccountGoodsListActivity.class);
        final ListView rows = (ListView) unsettled.findViewById(R.id.list_view);
        // Only the status-30 banana and status-20 apple are unsettled, with the later-added banana
        // first. The status-10 peach, the status-40 pear and the other seller's orange are not
        // listed.
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("香蕉", row(rows, 0, R.id.tv_title));
        // Channel 80 reads 代销 and channel 10 reads 自营; the earned price is the banana's 250 × 2 =
        // ¥5.00.
        assertEquals("代销", row(rows, 0, R.id.tv_type));
        assertEquals("¥5.00", row(rows, 0, R.id.tv_earn_price));
        assertEquals("苹果", row(rows, 1, R.id.tv_title));
        assertEquals("自营", row(rows, 1, R.id.tv_type));
        assertEquals("未结算", row(rows, 1, R.id.tv_status));

        click(finance, R.id.tv_settle_account);
        Activity settled = next(finance, SettleAccountGoodsListActivity.class);
        final ListView done = (ListView) settled.findViewById(R.id.list_view);
        // The settled list holds just the status-40 pear.
        waitUntil(() -> done.getChildCount() == 1);
        assertEquals("梨", row(done, 0, R.id.tv_title));
        assertEquals("已结算", row(done, 0, R.id.tv_status));
    }
}
