/*
 * Seeds two orders paid on credit, 15000 and 9000, against a wallet of 30000. It then goes from
 * the main screen's second tab to WholesaleRepaymentActivity and repays both with the balance
 * through SettlementPayActivity. The pay screen's result is then passed back to check that the
 * repayment list empties. It reuses SettlementPayTest's order, loaded and password helpers.
 */
package com.m1248.android.vendor.wholesale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.activity.SettlementPayActivity;
import com.m1248.android.vendor.activity.WholesaleRepaymentActivity;
import com.m1248.android.vendor.fragment.main.MainWholesaleFragment;
import com.m1248.android.vendor.model.settlementcenter.SettlementPayInfo;
import com.m1248.android.vendor.server.OrderBook;
import com.m1248.android.vendor.server.WalletBook;
import com.m1248.android.vendor.server.WholesaleBook;

import org.junit.Test;

/** K83 repay credit: the Wholesale tab's notice leads to the orders owed; all of them are repaid by balance. */
public class WholesaleRepaymentTest extends AppTestCase {

    /** The user paid the order on credit earlier (through the stand-in's API). */
    private void paidOnCredit(long uid, OrderBook.Order order) throws Exception {
        // payOrderNumbers is sent as a JSON array string of one number, such as ["PN3"], with the
        // same password 123456 the pay tests accept.
        Buyers.post(server, uid, "pay/paidByCredit", "payOrderNumbers", "[\"" + order.payOrderNumber + "\"]",
                "password", "123456");
    }

    @Test
    public void theOrdersOwedAreRepaidByBalance() throws Exception {
        long uid = Buyers.buyer(server, "13800000001", true, true);
        server.store().part(WalletBook.class).add(uid, 30000);
        paidOnCredit(uid, SettlementPayTest.order(server, uid, "纯棉短袖T恤", 15000, 70));
        paidOnCredit(uid, SettlementPayTest.order(server, uid, "运动速干袜", 9000, 60));
        signInAs(uid);
        MainActivity main = start(MainActivity.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.navigation)).selectTab(1);
        frame();
        Fragment tab = null;
        // The loop keeps the last MainWholesaleFragment found; if none is attached, tab stays null
        // and reading its view throws NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainWholesaleFragment) {
                tab = f;
            }
        }
        final View notice = tab.getView().findViewById(R.id.tv_repayment);
        waitUntil(() -> notice.getVisibility() == View.VISIBLE);
        notice.performClick();

        final WholesaleRepaymentActivity repay = next(main, WholesaleRepaymentActivity.class);
        final ListView rows = (ListView) repay.findViewById(R.id.list_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Selecting row 1 alone totals 90.00元, the 9000 order, so the row order matters here.
        // Check-all then totals 15000 + 9000 = 24000, shown as 240.00元.
        rows.performItemClick(null, 1, 1);
        assertEquals("90.00元", ((TextView) repay.findViewById(R.id.tv_all_price)).getText().toString());
        click(repay, R.id.iv_check_all);
        assertEquals("240.00元", ((TextView) repay.findViewById(R.id.tv_all_price)).getText().toString());
        click(repay, R.id.btn_pay);
        // The request is peeked, not consumed, before next takes the pay screen, so the same
        // request can be handed to receiveResult at the end.
        Intent request = shadowOf(repay).peekNextStartedActivityForResult().intent;
        SettlementPayActivity pay = next(repay, SettlementPayActivity.class);
        assertEquals(2, ((SettlementPayInfo) request.getParcelableExtra(SettlementPayActivity.KEY_SPI)).getPayOrderNumbers().length);
        SettlementPayTest.loaded(pay);
        // When repaying, the credit option is hidden and balance is the way to pay.
        assertEquals(View.GONE, pay.findViewById(R.id.tv_pay_less).getVisibility());
        click(pay, R.id.tv_pay_balance);
        SettlementPayTest.password("123456");
        waitUntil(pay::isFinishing);
        // Paying both clears the debt to 0 and leaves 30000 − 24000 = 6000 in the wallet.
        assertEquals(0, server.store().part(WholesaleBook.class).owed(uid));
        assertEquals(6000, server.store().part(WalletBook.class).balance(uid));

        // The pay screen's result intent is delivered to the repayment screen as RESULT_OK for the
        // peeked request; after that the adapter must hold no rows.
        shadowOf(repay).receiveResult(request, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        assertEquals(0, ((com.m1248.android.vendor.adapter.WholesaleRepaymentAdapter) rows.getAdapter()).getDataCount());
    }
}
