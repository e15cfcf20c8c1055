/*
 * Checks the wholesale order list reached from the Me tab of the main screen. Through the API, the
 * buyer orders from two teams, pays only the second by balance and orders a wholesale product. The
 * screen's two fragments are then found by type, and their adapters are awaited and read. Clicking
 * the unpaid record must open OrderDetailActivity with that order's serial number.
 */
package com.m1248.android.vendor.wholesale;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.activity.MyWholesaleOrderListActivity;
import com.m1248.android.vendor.activity.OrderDetailActivity;
import com.m1248.android.vendor.fragment.MyWholesaleInfoOrderListFragment;
import com.m1248.android.vendor.fragment.MyWholesaleProductOrderListFragment;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.m1248.android.vendor.fragment.main.MainMeFragment;
import com.m1248.android.vendor.server.OrderBook;
import com.m1248.android.vendor.server.WalletBook;

import org.junit.Test;

import java.util.List;

/** K85 my wholesale orders from the Me tab: the product orders, and the deal records (team orders); a record opens its order. */
public class MyWholesaleOrderListTest extends AppTestCase {

    @Test
    public void theTeamOrdersAreListedAndOpenTheirOrder() throws Exception {
        long uid = Buyers.buyer(server, "13800000001", true, true);
        server.store().part(WalletBook.class).add(uid, 50000);
        // The buyer's one address, made by Buyers.buyer, supplies the consigneeId for every order.
        String consignee = "" + server.store().consignees(uid).get(0).id;
        Buyers.post(server, uid, "wholesale/orderCreate", "teamId", "8101", "quantity", "10", "consigneeId", consignee);
        Buyers.post(server, uid, "wholesale/orderCreate", "teamId", "8201", "quantity", "5", "consigneeId", consignee);
        // The test takes all() to be in creation order: index 0 is the team 8101 order and index 1
        // is the team 8201 one.
        List<OrderBook.Order> orders = server.store().part(OrderBook.class).all();
        // payOrderNumbers is sent as a JSON array holding one pay order number; the password
        // matches the one Buyers.buyer sets.
        Buyers.post(server, uid, "pay/paidByBalance", "payOrderNumbers", "[\"" + orders.get(1).payOrderNumber + "\"]",
                "password", "123456");
        // This wholesale product order belongs in the products fragment, not among the team
        // records.
        Buyers.post(server, uid, "wholesaleProduct/orderCreate", "id", "901", "quantity", "6", "consigneeId", consignee);
        signInAs(uid);
        MainActivity main = start(MainActivity.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.navigation)).selectTab(4);
        frame();
        // The loop clicks the wholesale order entry of whichever added fragment is a
        // MainMeFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainMeFragment) {
                f.getView().findViewById(R.id.ly_wholesale_order).performClick();
            }
        }
        MyWholesaleOrderListActivity screen = next(main, MyWholesaleOrderListActivity.class);
        ListView records = null;
        ListView products = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyWholesaleInfoOrderListFragment) {
                records = (ListView) f.getView().findViewById(R.id.list_view);
            } else if (f instanceof MyWholesaleProductOrderListFragment) {
                products = (ListView) f.getView().findViewById(R.id.list_view);
            }
        }
        final ListView productRows = products;
        // The test reads adapter items rather than child views, waiting until the adapter exists
        // and holds the one product order.
        waitUntil(() -> productRows.getAdapter() != null && productRows.getAdapter().getCount() == 1);
        assertEquals("不锈钢保温杯", ((OrderGoods) productRows.getAdapter().getItem(0)).getTitle());
        final ListView rows = records;
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // The paid team 8201 record comes first with 已付款 and its remaining count; the unpaid 8101
        // record is second with 待付款.
        assertEquals("帆布鞋 第1批", WholesaleTabTest.text(rows, 0, R.id.tv_name));
        assertEquals("已付款", WholesaleTabTest.text(rows, 0, R.id.tv_status));
        assertEquals("还剩余：295份", WholesaleTabTest.text(rows, 0, R.id.tv_less_count));
        assertEquals("待付款", WholesaleTabTest.text(rows, 1, R.id.tv_status));
        // A null view is passed. Position 1 is the unpaid record, so the detail must carry the
        // serial number of orders.get(0).
        rows.performItemClick(null, 1, 1);
        Intent detail = assertNext(screen, OrderDetailActivity.class);
        assertEquals(orders.get(0).serialNumber, detail.getStringExtra("key_intent_no"));
    }
}
