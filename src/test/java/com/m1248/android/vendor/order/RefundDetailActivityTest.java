/*
 * Walks a buyer through the refund screens reached from an order's detail list. The first test
 * applies for a refund of one line of a paid two-line order, then opens the waiting screen of a
 * shipped line that already has a refund, edits it into a return with a new amount and reason, and
 * checks the stored Refund fields. The second checks that a large amount is shown with a grouping
 * comma and still refunded whole. pickReason() serves both and must run only after the reason
 * dialog is open.
 */
package com.m1248.android.vendor.order;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.OrderDetailActivity;
import com.m1248.android.vendor.activity.RefundDetailActivity;
import com.m1248.android.vendor.activity.RefundWaitingActivity;
import com.m1248.android.vendor.server.OrderBook;
import com.m1248.android.vendor.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** E43 the buyer applies for a refund of a paid line, then turns a shipped line's refund into a return. */
public class RefundDetailActivityTest extends AppTestCase {

    /** Picks the reason at the index in the reason dialog, once the stand-in's reasons are in. */
    private static void pickReason(int index) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wheel gets its adapter only once the reasons have loaded, so selecting earlier would
        // have nothing to select.
        WheelView wheel = (WheelView) dialog.findViewById(R.id.wheel_reason);
        waitUntil(() -> wheel.getViewAdapter() != null);
        wheel.setCurrentItem(index);
        // tv_ok confirms the chosen reason, and the frame lets the screen show it.
        dialog.findViewById(R.id.tv_ok).performClick();
        frame();
    }

    @Test
    public void aRefundIsAppliedForAndEdited() throws Exception {
        long seller = server.store().createUser("13800000001", "secret1").id;
        long buyer = server.store().createUser("13800000002", "secret2").id;
        OrderBook book = server.store().part(OrderBook.class);
        OrderBook.Order paid = Orders.place(server, seller, buyer, 20, 10, 5000, "连衣裙", "腰带");
        OrderBook.Order shipped = Orders.place(server, seller, buyer, 20, 10, 3000, "茶叶");
        book.ship(seller, shipped, 1, "顺丰速运", "SF100");
        // The shipped line gets its refund before sign-in, so its button leads to the waiting
        // screen rather than a new application.
        book.applyRefund(server.store().user(buyer), shipped.orderProducts.get(0), 10, 31, "未收到货", 3000, null, null);
        signInAs(buyer);

        OrderDetailActivity detail = start(OrderDetailActivity.class, OrderDetailActivityTest.detail(paid));
        ListView rows = (ListView) detail.findViewById(R.id.list_view);
        // Detail rows are the order's lines plus two, so two lines give four rows and line i sits
        // at row i + 1.
        waitUntil(() -> rows.getAdapter().getCount() == 4);
        // Row 2 is the second line, the belt.
        Orders.row(rows, 2).findViewById(R.id.btn_refund).performClick();
        RefundDetailActivity apply = next(detail, RefundDetailActivity.class);
        click(apply, R.id.btn_submit);
        // Submitting with no reason is refused with a toast.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.ly_refund_reason);
        pickReason(1);
        click(apply, R.id.btn_submit);
        // The screen finishes once the application has been accepted.
        waitUntil(apply::isFinishing);
        OrderBook.Refund belt = paid.orderProducts.get(1).refund;
        assertEquals("卖家缺货", belt.reason);
        // No amount was typed, so the fee is the filled-in one, the 5000 cents passed to place.
        assertEquals(5000, belt.fee);
        // Only the clicked line gets a refund.
        assertEquals(null, paid.orderProducts.get(0).refund);

        OrderDetailActivity other = start(OrderDetailActivity.class, OrderDetailActivityTest.detail(shipped));
        ListView lines = (ListView) other.findViewById(R.id.list_view);
        waitUntil(() -> lines.getAdapter().getCount() == 3);
        // Row 1 is the only line; its existing refund sends the button to RefundWaitingActivity.
        Orders.row(lines, 1).findViewById(R.id.btn_refund).performClick();
        RefundWaitingActivity waiting = next(other, RefundWaitingActivity.class);
        waitUntil(() -> "未收到货".equals(OrderDetailActivityTest.text(waiting.getWindow().getDecorView(), R.id.tv_reason)));
        click(waiting, R.id.btn_update);
        RefundDetailActivity edit = next(waiting, RefundDetailActivity.class);
        // The edit screen starts from the existing refund's 3000 cents, shown as 30.00.
        assertEquals("30.00", OrderDetailActivityTest.text(edit.getWindow().getDecorView(), R.id.et_price));
        // Switches the request to a return, stored as type 20 below.
        click(edit, R.id.ly_type_th);
        // 25.5 yuan is stored as 2550 cents.
        type(edit, R.id.et_price, "25.5");
        click(edit, R.id.ly_refund_reason);
        pickReason(0);
        click(edit, R.id.btn_submit);
        waitUntil(edit::isFinishing);
        assertEquals("已提交申请", ShadowToast.getTextOfLatestToast());
        OrderBook.Refund tea = shipped.orderProducts.get(0).refund;
        assertEquals(20, tea.type);
        assertEquals(2550, tea.fee);
        assertEquals("质量问题", tea.reason);
    }

    /** The amount of a ¥1,500.00 paid line is filled in with a grouping comma and is refunded whole. */
    @Test
    public void aRefundOfAThousandYuanOrMoreIsApplied() throws Exception {
        long seller = server.store().createUser("13800000001", "secret1").id;
        long buyer = server.store().createUser("13800000002", "secret2").id;
        // 150000 cents is ¥1,500.00.
        OrderBook.Order paid = Orders.place(server, seller, buyer, 20, 10, 150000, "钢琴");
        signInAs(buyer);

        OrderDetailActivity detail = start(OrderDetailActivity.class, OrderDetailActivityTest.detail(paid));
        ListView rows = (ListView) detail.findViewById(R.id.list_view);
        waitUntil(() -> rows.getAdapter().getCount() == 3);
        Orders.row(rows, 1).findViewById(R.id.btn_refund).performClick();
        RefundDetailActivity apply = next(detail, RefundDetailActivity.class);
        // The filled-in amount carries a grouping comma.
        assertEquals("1,500.00", OrderDetailActivityTest.text(apply.getWindow().getDecorView(), R.id.et_price));
        click(apply, R.id.ly_refund_reason);
        pickReason(1);
        click(apply, R.id.btn_submit);
        waitUntil(apply::isFinishing);
        // Submitting the comma-formatted text unchanged still stores the whole 150000 cents.
        assertEquals(150000, paid.orderProducts.get(0).refund.fee);
    }
}
