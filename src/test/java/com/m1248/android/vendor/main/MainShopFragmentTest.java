/*
 * Seeds the store, signs in as the seller and checks the dashboard of MainActivity. The seeded
 * data is three orders from one buyer, a wallet credit and one shop visit. The test then checks
 * income, orders, visitors, the message count and the withdraw hint. Last, each tile must start
 * its expected screen. The order helper marks orders above status 10 as paid, and only those count
 * toward income and orders.
 */
package com.m1248.android.vendor.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ClientListActivity;
import com.m1248.android.vendor.activity.FinanceActivity;
import com.m1248.android.vendor.activity.GoodsManagerActivity;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.activity.MessageCenterActivity;
import com.m1248.android.vendor.activity.ShopDataStatisticsActivity;
import com.m1248.android.vendor.activity.SimpleWebViewActivity;
import com.m1248.android.vendor.activity.SoldOrderListActivity;
import com.m1248.android.vendor.server.OrderBook;
import com.m1248.android.vendor.server.VendorStore;
import com.m1248.android.vendor.server.WalletBook;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;

/** B15 the shop dashboard: income, orders, visitors, unread messages and the withdraw hint from the stand-in; its tiles. */
public class MainShopFragmentTest extends AppTestCase {

    @Test
    public void showsFiguresAndOpensTiles() throws Exception {
        VendorStore.User seller = server.store().createUser("13800000001", "secret1");
        VendorStore.User buyer = server.store().createUser("13800000002", "secret2");
        // Amounts are in cents: 1250 + 3000 = 4250, shown as 42.50, across two orders today.
        order(seller, buyer, 20, 1250);
        order(seller, buyer, 30, 3000);
        order(seller, buyer, 10, 9900); // not paid: no income
        // The wallet gets the same 4250, so the total and today's income both read 42.50.
        server.store().part(WalletBook.class).add(seller.id, 4250);
        // A single request to the shop index page counts as one visit; reading one byte makes the
        // request actually go out.
        try (InputStream visit = new URL(server.baseUrl() + "partner/shop/idx?id=" + seller.id).openStream()) {
            visit.read();
        }
        signInAs(seller.id);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, new Intent());
        // Waits for the dashboard to load before asserting, since the figures arrive
        // asynchronously.
        waitUntil(() -> "42.50".equals(text(main, R.id.tv_total_income)));
        assertEquals("42.50", text(main, R.id.tv_today_income));
        assertEquals("2", text(main, R.id.tv_today_order));
        assertEquals("1", text(main, R.id.tv_today_visitor));
        assertEquals("1", text(main, R.id.tv_total_visitor));
        // two paid orders, the platform's system message and its three supplier updates
        waitUntil(() -> "6".equals(text(main, R.id.tv_message_count)));
        // The withdraw hint also appears asynchronously, so it is polled rather than asserted at
        // once.
        waitUntil(() -> main.findViewById(R.id.tv_withdraw).getVisibility() == View.VISIBLE);

        tile(main, R.id.rl_message_center, MessageCenterActivity.class);
        tile(main, R.id.tv_goods_manager, GoodsManagerActivity.class);
        tile(main, R.id.tv_sale_order, SoldOrderListActivity.class);
        tile(main, R.id.tv_client_list, ClientListActivity.class);
        tile(main, R.id.tv_withdraw, FinanceActivity.class);
        tile(main, R.id.ly_visit, ShopDataStatisticsActivity.class);
        tile(main, R.id.tv_guide, SimpleWebViewActivity.class);
    }

    /**
     * Statuses above 10 get a pay time of now and a "paid" change event. Status 10 keeps a null
     * pay time and no event, so it stays unpaid.
     */
    private void order(VendorStore.User seller, VendorStore.User buyer, int status, long amount) {
        OrderBook.Order o = new OrderBook.Order();
        o.shopId = seller.shopId;
        o.sellerId = seller.id;
        o.buyerId = buyer.id;
        o.status = status;
        o.amount = amount;
        o.payTime = status > 10 ? VendorStore.now() : null;
        server.store().part(OrderBook.class).add(o);
        if (status > 10) {
            // Only paid orders raise this event; that matches the two order messages counted on
            // the dashboard.
            server.store().part(OrderBook.class).changed(o, "paid");
        }
    }

    /**
     * Clicks a dashboard view and asserts it starts the given screen.
     */
    private static void tile(Activity main, int id, Class<? extends Activity> screen) {
        click(main, id);
        assertNext(main, screen);
    }
}
