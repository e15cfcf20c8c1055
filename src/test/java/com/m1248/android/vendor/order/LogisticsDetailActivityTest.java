/*
 * Places two orders from a seller to a buyer, ships one by express with an extra tracking step and
 * one without, then follows each order's detail screen to the logistics screen as the buyer. The
 * express order's list holds a header row with company and number followed by the steps, newest
 * first; the other order's list shows only the delivery address.
 */
package com.m1248.android.vendor.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.LogisticsDetailActivity;
import com.m1248.android.vendor.activity.OrderDetailActivity;
import com.m1248.android.vendor.server.OrderBook;

import org.junit.Test;

import java.util.Arrays;

/** D38 the buyer follows a shipment's tracking steps; an order shipped without express shows just the address. */
public class LogisticsDetailActivityTest extends AppTestCase {

    @Test
    public void trackingStepsOrTheAddressAreShown() throws Exception {
        long seller = server.store().createUser("13800000001", "secret1").id;
        long buyer = server.store().createUser("13800000002", "secret2").id;
        OrderBook book = server.store().part(OrderBook.class);
        OrderBook.Order express = Orders.place(server, seller, buyer, 20, 10, 5000, "连衣裙");
        // Shipped with a company and tracking number; the plain order below is shipped with
        // neither.
        book.ship(seller, express, 1, "顺丰速运", "SF100");
        // A later step, which the list shows above the shipping step.
        book.track(express, "快件已到达杭州");
        OrderBook.Order plain = Orders.place(server, seller, buyer, 20, 10, 3000, "茶叶");
        book.ship(seller, plain, 0, null, null);
        signInAs(buyer);

        OrderDetailActivity detail = start(OrderDetailActivity.class, OrderDetailActivityTest.detail(express));
        // The second button reads as view logistics only once the detail has loaded, so wait on
        // its text before clicking.
        waitUntil(() -> "查看物流".equals(OrderDetailActivityTest.text(detail.getWindow().getDecorView(), R.id.btn_2)));
        click(detail, R.id.btn_2);
        LogisticsDetailActivity tracking = next(detail, LogisticsDetailActivity.class);
        ListView steps = (ListView) tracking.findViewById(R.id.list_view);
        // Three rows: the company header plus the two steps.
        waitUntil(() -> steps.getAdapter().getCount() == 3);
        assertEquals("顺丰速运", OrderDetailActivityTest.text(Orders.row(steps, 0), R.id.tv_company_name));
        assertEquals("SF100", OrderDetailActivityTest.text(Orders.row(steps, 0), R.id.tv_no));
        // Newest step first, then the shipping step built from the company and number.
        assertEquals(Arrays.asList("快件已到达杭州", "卖家已发货，顺丰速运 SF100"), Orders.column(steps, R.id.tv_desc));
        // a step's row is as tall as its text
        assertTrue(Orders.row(steps, 1).findViewById(R.id.container).getLayoutParams().height > 0);

        OrderDetailActivity other = start(OrderDetailActivity.class, OrderDetailActivityTest.detail(plain));
        waitUntil(() -> "查看物流".equals(OrderDetailActivityTest.text(other.getWindow().getDecorView(), R.id.btn_2)));
        click(other, R.id.btn_2);
        LogisticsDetailActivity address = next(other, LogisticsDetailActivity.class);
        ListView only = (ListView) address.findViewById(R.id.list_view);
        // No wait here: the single address row is there as soon as the screen starts.
        assertEquals(1, only.getAdapter().getCount());
        assertEquals("浙江省杭州市西湖区文三路1号", OrderDetailActivityTest.text(Orders.row(only, 0), R.id.tv_address));
    }
}
