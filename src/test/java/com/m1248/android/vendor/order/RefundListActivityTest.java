/*
 * Checks the buyer's refund list, the detail screen of one refund, and cancelling that refund. Two
 * refunds are created directly in OrderBook, one per order, so the list has two rows, newest
 * first. Cancelling changes only the followed refund, and the list shows the change only after the
 * detail screen's result is handed back explicitly.
 */
package com.m1248.android.vendor.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.RefundListActivity;
import com.m1248.android.vendor.activity.RefundWaitingActivity;
import com.m1248.android.vendor.server.OrderBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** E44 the buyer lists the refunds, follows one and cancels it. */
public class RefundListActivityTest extends AppTestCase {

    @Test
    public void aRefundIsFollowedAndCancelled() throws Exception {
        long seller = server.store().createUser("13800000001", "secret1").id;
        long buyer = server.store().createUser("13800000002", "secret2").id;
        OrderBook book = server.store().part(OrderBook.class);
        OrderBook.Order dress = Orders.place(server, seller, buyer, 20, 10, 5000, "连衣裙", "腰带");
        OrderBook.Order tea = Orders.place(server, seller, buyer, 20, 10, 3000, "茶叶");
        // The dress line's refund carries the reason 不想要了, which the detail screen shows, and 5000
        // cents, its full price.
        book.applyRefund(server.store().user(buyer), dress.orderProducts.get(0), 10, 21, "不想要了", 5000, "拍错了", null);
        // The tea refund has no remark and is created last, so it lists first.
        book.applyRefund(server.store().user(buyer), tea.orderProducts.get(0), 10, 22, "卖家缺货", 3000, null, null);
        signInAs(buyer);

        RefundListActivity list = start(RefundListActivity.class, new Intent());
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        waitUntil(() -> Orders.column(rows, R.id.tv_title).size() == 2);
        assertEquals(Arrays.asList("茶叶", "连衣裙"), Orders.column(rows, R.id.tv_title));
        // Only the format is pinned: the ¥ sign followed by digits, commas or dots.
        assertTrue(Orders.column(rows, R.id.tv_total_price).get(0).matches("订单金额：¥[0-9,.]+"));
        // Row 1 is the dress refund; clicking it opens its detail screen for a result.
        rows.performItemClick(Orders.row(rows, 1), 1, 1);
        // The request is read before next() takes the started activity, so the result can be
        // routed back to the list.
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        RefundWaitingActivity waiting = next(list, RefundWaitingActivity.class);
        waitUntil(() -> "不想要了".equals(OrderDetailActivityTest.text(waiting.getWindow().getDecorView(), R.id.tv_reason)));
        assertEquals("仅退款", OrderDetailActivityTest.text(waiting.getWindow().getDecorView(), R.id.tv_type));
        click(waiting, R.id.btn_cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitUntil(waiting::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // The cancelled line's refund status becomes 40, and the tea refund stays at 10.
        assertEquals(40, dress.orderProducts.get(0).refundStatus);
        assertEquals(10, tea.orderProducts.get(0).refundStatus);

        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(waiting).getResultIntent());
        // After the reload, tea still shows 退款中 and the cancelled dress row shows an empty status.
        waitUntil(() -> Orders.column(rows, R.id.tv_status).equals(Arrays.asList("退款中", "")));
    }
}
