/*
 * Checks the income and withdrawal detail pager reached from the wallet overview. Three orders of
 * the seller (two at status 40, one at 20) and one of another user are seeded. A 12000-cent WeChat
 * withdrawal is also made through WalletBook with the SMS code and pay password. The tab helper
 * switches pages and waits for the expected row count; rows are then clicked to open
 * IncomeDetailInfoActivity and its fields are checked.
 */
package com.m1248.android.vendor.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.FinanceActivity;
import com.m1248.android.vendor.activity.IncomeDetailInfoActivity;
import com.m1248.android.vendor.activity.IncomeDetailPagerActivity;
import com.m1248.android.vendor.activity.IncomePagerDescActivity;
import com.m1248.android.vendor.adapter.IncomeDetailPager;
import com.m1248.android.vendor.server.VendorStore;
import com.m1248.android.vendor.server.WalletBook;

import org.junit.Test;

/** H61 income and withdrawal details: the tabs, a record's detail and the help screen. */
public class IncomeDetailPagerActivityTest extends AppTestCase {

    /** The list of the pager's tab, once it shows the given number of rows. */
    private static ListView tab(IncomeDetailPagerActivity pager, int index, int rows) throws Exception {
        ViewPager viewPager = (ViewPager) pager.findViewById(R.id.view_pager);
        viewPager.setCurrentItem(index);
        // A frame runs between selecting the page and fetching its fragment's view so that view
        // exists; the wait afterwards covers the list filling in.
        frame();
        Fragment page = ((IncomeDetailPager) viewPager.getAdapter()).getItem(index);
        final ListView list = (ListView) page.getView().findViewById(R.id.list_view);
        waitUntil(() -> list.getChildCount() == rows);
        return list;
    }

    @Test
    public void settledIncomeAndWithdrawalsAreListedByTab() throws Exception {
        long other = server.store().createUser("13800000001", "secret1").id;
        long uid = server.store().createUser("13800000002", "secret2").id;
        SettleAccountGoodsListActivityTest.sold(server, uid, 40, 10, "梨", 300);
        SettleAccountGoodsListActivityTest.sold(server, uid, 40, 80, "香蕉", 250);
        SettleAccountGoodsListActivityTest.sold(server, uid, 20, 10, "苹果", 1000);
        SettleAccountGoodsListActivityTest.sold(server, other, 40, 10, "橙", 500);
        VendorStore.User u = server.store().user(uid);
        // Binding WeChat gives the account that the type-21 withdrawal below goes to, shown later
        // as 提现(微信钱包).
        server.store().bindWechat(u, server.store().wechatAuthCode("小王"));
        setPayPassword(server, uid, "135790");
        WalletBook wallet = server.store().part(WalletBook.class);
        wallet.add(uid, 20000);
        wallet.sendCode(u, "13800000002");
        // withdraw takes the code just sent to the mobile, read back with lastSmsCode, and the pay
        // password set above. 12000 of the 20000 cents is withdrawn.
        wallet.withdraw(u, 12000, 21, server.lastSmsCode("13800000002"), "135790");
        signInAs(uid);
        FinanceActivity finance = start(FinanceActivity.class, new Intent());
        click(finance, R.id.tv_income_detail);
        IncomeDetailPagerActivity pager = next(finance, IncomeDetailPagerActivity.class);

        // The all tab lists only this seller's two status-40 orders, with the proxy banana's row
        // first. The status-20 apple, the other seller's orange and the withdrawal are absent.
        ListView all = tab(pager, 0, 2);
        assertEquals("代销订单入账", ((TextView) all.getChildAt(0).findViewById(R.id.tv_info)).getText().toString());
        all.performItemClick(all.getChildAt(1), 1, 1);
        // Row 1 is the pear: own goods, 300 × 2 = 600 cents, ¥6.00.
        IncomeDetailInfoActivity pear = next(pager, IncomeDetailInfoActivity.class);
        assertEquals("自营订单", text(pear, R.id.tv_type));
        assertEquals("¥6.00", text(pear, R.id.tv_amount));

        // The help icon opens IncomePagerDescActivity, and the test keeps using the pager for the
        // tabs that follow.
        pager.findViewById(R.id.iv_right).performClick();
        assertNext(pager, IncomePagerDescActivity.class);
        // Tab 2 holds only the channel-80 banana, 250 × 2 = ¥5.00.
        ListView proxy = tab(pager, 2, 1);
        assertEquals("¥5.00", ((TextView) proxy.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());

        // Tab 4 lists the single withdrawal; its detail shows it as 处理中, and the 12000 cents show
        // as -¥120.00.
        ListView withdrawals = tab(pager, 4, 1);
        withdrawals.performItemClick(withdrawals.getChildAt(0), 0, 0);
        IncomeDetailInfoActivity withdrawal = next(pager, IncomeDetailInfoActivity.class);
        assertEquals("处理中", text(withdrawal, R.id.tv_status));
        assertEquals("提现(微信钱包)", text(withdrawal, R.id.tv_type));
        assertEquals("-¥120.00", text(withdrawal, R.id.tv_amount));
    }
}
