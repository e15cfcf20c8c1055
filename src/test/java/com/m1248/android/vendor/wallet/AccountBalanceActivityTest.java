/*
 * Checks the income breakdown screen against sums of seeded item amounts: four orders of the
 * signed-in seller and one of another user are seeded. The first row of each of the first three
 * pager tabs, and the screen total, must match. The helper switches tabs and waits until the list
 * holds the expected rows before reading.
 */
package com.m1248.android.vendor.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AccountBalanceActivity;
import com.m1248.android.vendor.adapter.AccountBalancePagerAdapter;

import org.junit.Test;

/** H62 the income breakdown: sales by day in total, of the shop's own goods and of proxy goods. */
public class AccountBalanceActivityTest extends AppTestCase {

    /** The amount of the first row of the tab, once it shows the given number of rows. */
    private static String firstAmount(AccountBalanceActivity screen, int index, int rows) throws Exception {
        ViewPager viewPager = (ViewPager) screen.findViewById(R.id.view_pager);
        viewPager.setCurrentItem(index);
        // The frame runs between selecting the page and fetching its fragment's view, so the
        // selected page has been laid out first.
        frame();
        final ListView list = (ListView) ((AccountBalancePagerAdapter) viewPager.getAdapter()).getItemAt(index)
                .getView().findViewById(R.id.list_view);
        waitUntil(() -> list.getChildCount() == rows);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString();
    }

    @Test
    public void salesAreSummedByDayAndKind() throws Exception {
        long other = server.store().createUser("13800000001", "secret1").id;
        long uid = server.store().createUser("13800000002", "secret2").id;
        // The status-40 pear gets its own createTime on the returned order, and the assertions
        // rely on it forming a second day row worth 300 × 2 = 600 cents.
        SettleAccountGoodsListActivityTest.sold(server, uid, 40, 10, "梨", 300).createTime = "2026-12-01 09:00:00";
        SettleAccountGoodsListActivityTest.sold(server, uid, 20, 10, "苹果", 1000);
        SettleAccountGoodsListActivityTest.sold(server, uid, 30, 80, "香蕉", 250);
        SettleAccountGoodsListActivityTest.sold(server, uid, 10, 10, "桃", 400);
        SettleAccountGoodsListActivityTest.sold(server, other, 20, 10, "橙", 500);
        signInAs(uid);
        final AccountBalanceActivity screen = start(AccountBalanceActivity.class, new Intent());

        // Tab 0 sums both kinds for the main day: apple 1000 × 2 plus banana 250 × 2 = 2500 cents,
        // ¥25.00. The status-10 peach and the other seller's orange are left out, and the pear's
        // row is the second of two.
        assertEquals("¥25.00", firstAmount(screen, 0, 2));
        // The total adds the pear's 600 cents: 2500 + 600 = 3100, ¥31.00.
        waitUntil(() -> "¥31.00".equals(((TextView) screen.findViewById(R.id.tv_total)).getText().toString()));
        // Tab 1 keeps only channel-10 goods, so the day's row holds just the apple's ¥20.00.
        assertEquals("¥20.00", firstAmount(screen, 1, 2));
        // Tab 2 keeps the channel-80 banana: 250 × 2 = 500 cents, ¥5.00.
        assertEquals("¥5.00", firstAmount(screen, 2, 2));
    }
}
