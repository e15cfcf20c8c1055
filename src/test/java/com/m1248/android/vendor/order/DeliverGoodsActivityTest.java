/*
 * Checks the seller's shipping screen for two paid orders: one ships without a courier, the other
 * with a courier chosen on a picker screen and a typed tracking number. Robolectric does not pass
 * the picker's result between activities by itself, so the test hands it back explicitly.
 * Submitting with an empty tracking number must be refused with a toast, and the order stays
 * unchanged.
 */
package com.m1248.android.vendor.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.DeliverGoodsActivity;
import com.m1248.android.vendor.activity.SelectExpressActivity;
import com.m1248.android.vendor.activity.SoldOrderListActivity;
import com.m1248.android.vendor.server.OrderBook;
import com.m1248.android.vendor.server.VendorStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** D36 ship one order with a courier and tracking number, another without express. */
public class DeliverGoodsActivityTest extends AppTestCase {

    @Test
    public void ordersAreShippedWithAndWithoutExpress() throws Exception {
        long seller = server.store().createUser("13800000001", "secret1").id;
        long buyer = server.store().createUser("13800000002", "secret2").id;
        VendorStore.Consignee from = new VendorStore.Consignee();
        from.name = "李四";
        from.mobile = "13800000001";
        from.provinceId = 33;
        from.cityId = 3301;
        from.districtId = 330106;
        from.address = "仓库1号";
        server.store().saveConsignee(seller, from);
        OrderBook.Order dress = Orders.place(server, seller, buyer, 20, 80, 5000, "连衣裙", "腰带");
        OrderBook.Order tea = Orders.place(server, seller, buyer, 20, 80, 3000, "茶叶");
        signInAs(seller);

        SoldOrderListActivity screen = start(SoldOrderListActivity.class, new Intent());
        ListView toShip = SoldOrderListActivityTest.list((ViewPager) screen.findViewById(R.id.view_pager_left), 1);
        // The to-ship page shows one row per order line: the dress order gives 2 rows and the tea
        // order 1, so 3 in all.
        waitUntil(() -> Orders.column(toShip, R.id.tv_name).size() == 3);
        // Newest first puts tea at row 0 and the dress order's first line at row 1. Both row views
        // are taken now, before either order ships and leaves the list.
        View teaRow = Orders.row(toShip, 0);
        View dressRow = Orders.row(toShip, 1);

        teaRow.findViewById(R.id.btn_red).performClick();
        DeliverGoodsActivity noExpress = next(screen, DeliverGoodsActivity.class);
        ListView lines = (ListView) noExpress.findViewById(R.id.list_view);
        // One header row plus one row per line, so the one-line tea order gives 2 rows and the
        // dress order below gives 3.
        waitUntil(() -> lines.getAdapter().getCount() == 2);
        // Choosing no express lets submit go through without a courier or tracking number.
        Orders.row(lines, 0).findViewById(R.id.rb_no).performClick();
        click(noExpress, R.id.btn_submit);
        waitUntil(noExpress::isFinishing);
        assertEquals(30, tea.status);
        // The order reaches status 30 with no tracking number stored.
        assertNull(tea.logisticsOrderNumber);

        dressRow.findViewById(R.id.btn_red).performClick();
        DeliverGoodsActivity deliver = next(screen, DeliverGoodsActivity.class);
        ListView items = (ListView) deliver.findViewById(R.id.list_view);
        waitUntil(() -> items.getAdapter().getCount() == 3);
        View header = Orders.row(items, 0);
        header.findViewById(R.id.ly_select).performClick();
        // The request intent is read before next() takes the started activity, because
        // receiveResult needs that same request to route the result.
        Intent request = shadowOf(deliver).peekNextStartedActivityForResult().intent;
        SelectExpressActivity couriers = next(deliver, SelectExpressActivity.class);
        ListView names = (ListView) couriers.findViewById(R.id.list_view);
        waitUntil(() -> names.getAdapter().getCount() >= 3);
        // Position 1 of the courier list is the one asserted below as expressName.
        names.performItemClick(null, 1, 1);
        // Hands the picker's result intent back to the shipping screen, which fills the header
        // with the chosen courier.
        shadowOf(deliver).receiveResult(request, Activity.RESULT_OK, shadowOf(couriers).getResultIntent());
        click(deliver, R.id.btn_submit);
        // With a courier but an empty tracking field, submit only shows a toast.
        assertEquals("请填写快递单号", ShadowToast.getTextOfLatestToast());
        ((EditText) Orders.row(items, 0).findViewById(R.id.et_deliver_no)).setText("ZT1234567");
        click(deliver, R.id.btn_submit);
        waitUntil(deliver::isFinishing);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        // The courier name and the typed number are both stored on the order, and its status moves
        // to 30.
        assertEquals(30, dress.status);
        assertEquals("中通快递", dress.expressName);
        assertEquals("ZT1234567", dress.logisticsOrderNumber);
    }
}
