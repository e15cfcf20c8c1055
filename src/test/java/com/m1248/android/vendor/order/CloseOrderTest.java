/*
 * Checks that a seller closes an unpaid order by choosing a reason from the list stored through
 * Application.setCloseOrderReasons, and that only that order changes. The index picked in the
 * dialog maps to the reason key at that position. The closed order then shows its closed label and
 * stays in the all-orders list.
 */
package com.m1248.android.vendor.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.SoldOrderListActivity;
import com.m1248.android.vendor.server.OrderBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** D35 the seller cancels an unpaid order with a reason picked from the cached list. */
public class CloseOrderTest extends AppTestCase {

    @Test
    public void anUnpaidOrderIsClosedWithAReason() throws Exception {
        long seller = server.store().createUser("13800000001", "secret1").id;
        long buyer = server.store().createUser("13800000002", "secret2").id;
        OrderBook.Order scarf = Orders.place(server, seller, buyer, 10, 80, 2000, "围巾");
        OrderBook.Order gloves = Orders.place(server, seller, buyer, 10, 80, 3000, "手套");
        // the seller's reasons, as MainActivity caches them from order/closeReasons
        Map<String, String> reasons = new LinkedHashMap<>();
        reasons.put("11", "买家不想买了");
        reasons.put("12", "缺货");
        // A LinkedHashMap keeps 11 before 12, so picking index 1 below must send reason 12.
        Application.setCloseOrderReasons(reasons, 30);
        signInAs(seller);

        SoldOrderListActivity screen = start(SoldOrderListActivity.class, new Intent());
        ListView all = SoldOrderListActivityTest.list((ViewPager) screen.findViewById(R.id.view_pager_left), 0);
        waitUntil(() -> Orders.column(all, R.id.tv_name).size() == 2);
        // Rows come newest first, so row 1 is the scarf, which was placed before the gloves. Its
        // gray button opens the reason dialog.
        Orders.row(all, 1).findViewById(R.id.btn_gray).performClick();
        Orders.pick(1);
        waitUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // Status moves from 10 to 50, and the picked reason key is stored as a number.
        assertEquals(50, scarf.status);
        assertEquals(12, scarf.closeReason);
        // The other unpaid order is untouched.
        assertEquals(10, gloves.status);
        // The list reloads with the closed label and keeps the gloves order at row 0.
        waitUntil(() -> Orders.column(all, R.id.tv_status).contains("已关闭"));
        assertEquals("手套", Orders.column(all, R.id.tv_name).get(0));
    }
}
