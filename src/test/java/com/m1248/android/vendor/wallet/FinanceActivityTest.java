/*
 * Checks the wallet overview. A seller with no mobile is seeded with a wallet balance and two sold
 * orders, and the test waits for the shown balance. Each link is then clicked and the started
 * activity and its extras are asserted. Last, withdrawal must lead to binding a mobile.
 */
package com.m1248.android.vendor.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.BindMobileActivity;
import com.m1248.android.vendor.activity.FinanceActivity;
import com.m1248.android.vendor.activity.IncomeDetailPagerActivity;
import com.m1248.android.vendor.activity.SettleAccountGoodsListActivity;
import com.m1248.android.vendor.server.WalletBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** H59 the wallet overview: the balance with settled income, the lists it opens, and withdrawal asking first for a mobile. */
public class FinanceActivityTest extends AppTestCase {

    @Test
    public void theBalanceShowsAndWithdrawalAsksForAMobile() throws Exception {
        long other = server.store().createUser("13800000001", "secret1").id;
        // The user is created without a mobile or password, so the withdrawal step at the end is
        // sent to BindMobileActivity.
        long uid = server.store().createUser(null, null).id;
        server.store().part(WalletBook.class).add(other, 500);
        server.store().part(WalletBook.class).add(uid, 12345);
        SettleAccountGoodsListActivityTest.sold(server, uid, 40, 10, "梨", 300);
        SettleAccountGoodsListActivityTest.sold(server, uid, 30, 10, "苹果", 1000);
        signInAs(uid);
        FinanceActivity finance = start(FinanceActivity.class, new Intent());
        final TextView balance = (TextView) finance.findViewById(R.id.tv_withdraw);
        // ¥129.45 is the 12345 cents added to the wallet plus the status-40 pear's 300 × 2 = 600
        // cents. The status-30 apple and the other user's 500 are not counted.
        waitUntil(() -> "¥129.45".equals(balance.getText().toString()));

        click(finance, R.id.tv_un_settle_account);
        // The unsettled list is opened with key_type 10 and, below, the settled list with 20.
        assertEquals(10, assertNext(finance, SettleAccountGoodsListActivity.class).getIntExtra("key_type", 0));
        click(finance, R.id.tv_settle_account);
        assertEquals(20, assertNext(finance, SettleAccountGoodsListActivity.class).getIntExtra("key_type", 0));
        click(finance, R.id.tv_income_detail);
        assertNext(finance, IncomeDetailPagerActivity.class);
        click(finance, R.id.tv_right);
        // tv_right opens the same detail pager as tv_income_detail but with key_4_withdraw set to
        // true.
        assertTrue(assertNext(finance, IncomeDetailPagerActivity.class).getBooleanExtra("key_4_withdraw", false));

        click(finance, R.id.rl_withdraw);
        // The latest dialog is the one rl_withdraw raised, and confirming it leads to the mobile
        // binding screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        assertNext(finance, BindMobileActivity.class);
    }
}
