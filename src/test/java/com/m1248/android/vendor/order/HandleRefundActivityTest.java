/*
 * Checks that a seller grants a pending refund on one line of a paid order after entering the pay
 * password, with a wrong password rejected first. The refund is created directly in OrderBook.
 * enterPassword fills the password dialog that the agree button opens. Granting moves the refund
 * amount into the buyer's wallet, while the order keeps its own status.
 */
package com.m1248.android.vendor.order;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.HandleRefundActivity;
import com.m1248.android.vendor.activity.SoldOrderListActivity;
import com.m1248.android.vendor.server.OrderBook;
import com.m1248.android.vendor.server.WalletBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** E42 the seller agrees to a buyer's refund with the pay password; the money goes back to the buyer's wallet. */
public class HandleRefundActivityTest extends AppTestCase {

    /**
     * Works on the most recently shown dialog, so call it right after the click that opens the
     * password prompt.
     */
    private static void enterPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_text)).setText(password);
        dialog.findViewById(R.id.tv_positive).performClick();
    }

    @Test
    public void theSellerAgreesToARefund() throws Exception {
        long seller = server.store().createUser("13800000001", "secret1").id;
        long buyer = server.store().createUser("13800000002", "secret2").id;
        // The server checks the password typed below against this one.
        setPayPassword(server, seller, "123456");
        OrderBook book = server.store().part(OrderBook.class);
        OrderBook.Order order = Orders.place(server, seller, buyer, 20, 80, 5000, "连衣裙", "腰带");
        OrderBook.Item dress = order.orderProducts.get(0);
        // Refunds the dress line for 5000 cents, its full price, with the remark 拍错了 shown on the
        // handling screen.
        book.applyRefund(server.store().user(buyer), dress, 10, 21, "不想要了", 5000, "拍错了", null);
        signInAs(seller);

        SoldOrderListActivity screen = start(SoldOrderListActivity.class, new Intent());
        ListView all = SoldOrderListActivityTest.list((ViewPager) screen.findViewById(R.id.view_pager_left), 0);
        waitUntil(() -> Orders.column(all, R.id.tv_name).size() == 2);
        // Row 0 is the dress line carrying the refund. Row 1, 腰带, has no refund, so its refund
        // button is hidden.
        View refundButton = Orders.row(all, 0).findViewById(R.id.btn_refund);
        assertEquals("退款待处理", ((android.widget.TextView) refundButton).getText().toString());
        assertEquals(View.GONE, Orders.row(all, 1).findViewById(R.id.btn_refund).getVisibility());
        refundButton.performClick();
        HandleRefundActivity handle = next(screen, HandleRefundActivity.class);
        View request = handle.findViewById(R.id.bottom);
        waitUntil(() -> request.getVisibility() == View.VISIBLE);
        assertEquals("拍错了", OrderDetailActivityTest.text(request, R.id.tv_remark));
        // 5000 cents is displayed as ¥50.00.
        assertEquals("退款金额：¥50.00", OrderDetailActivityTest.text(request, R.id.tv_price));

        request.findViewById(R.id.btn_red).performClick();
        enterPassword("654321");
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the refund at status 10 and only shows a toast.
        assertEquals(10, dress.refund.status);
        request.findViewById(R.id.btn_red).performClick();
        enterPassword("123456");
        View decision = handle.findViewById(R.id.top);
        waitUntil(() -> decision.getVisibility() == View.VISIBLE);
        assertEquals("商家同意退款", OrderDetailActivityTest.text(decision, R.id.tv_status));
        // The line's refund status becomes 30, while the order stays at 20: the refund acts on the
        // line, not the order.
        assertEquals(30, dress.refundStatus);
        assertEquals(20, order.status);
        // The buyer's wallet now holds the 5000 cents refunded.
        assertEquals(5000, server.store().part(WalletBook.class).balance(buyer));
    }
}
