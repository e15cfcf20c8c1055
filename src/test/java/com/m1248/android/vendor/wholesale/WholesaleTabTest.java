/*
 * Opens the main screen's second tab and reads the lists of MainWholesaleFragment's two child
 * pages, expecting 2 products and 3 deals. Tapping row 1 of each list checks the id carried by the
 * intent for its detail screen.
 */
package com.m1248.android.vendor.wholesale;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.activity.WholesaleInfoDetailActivity;
import com.m1248.android.vendor.activity.WholesaleProductDetailActivity;
import com.m1248.android.vendor.fragment.main.MainWholesaleFragment;
import com.m1248.android.vendor.fragment.main.WholesaleInfoListFragment;
import com.m1248.android.vendor.fragment.main.WholesaleProductListFragment;

import org.junit.Test;

/** K77 the Wholesale tab lists wholesale products and deals; a product and a deal open their details. */
public class WholesaleTabTest extends AppTestCase {

    /** The text of a view in row i of the list (drawn by its adapter, as the list would). */
    static String text(ListView list, int i, int id) {
        // Passing null as the convert view makes the adapter build a fresh row, so rows that are
        // not on screen can be read too.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    static ListView list(Fragment tab, Class<? extends Fragment> page) {
        // Searches only the tab's child fragments and returns the list_view of the first instance
        // of the page class; when none matches, the AssertionError names the page.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (ListView) f.getView().findViewById(R.id.list_view);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    @Test
    public void productsAndDealsOpenTheirDetails() throws Exception {
        signInAs(server.store().createUser("13800000001", "secret1").id);
        MainActivity main = start(MainActivity.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.navigation)).selectTab(1);
        frame();
        Fragment tab = null;
        // As in WholesaleRepaymentTest, the last MainWholesaleFragment wins, and a missing one
        // leaves tab null, so list throws NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainWholesaleFragment) {
                tab = f;
            }
        }
        final ListView products = list(tab, WholesaleProductListFragment.class);
        final ListView deals = list(tab, WholesaleInfoListFragment.class);
        // Both lists fill separately, so the wait covers both counts before any row is read.
        waitUntil(() -> products.getAdapter().getCount() == 2 && deals.getAdapter().getCount() == 3);

        assertEquals("不锈钢保温杯", text(products, 0, R.id.tv_title));
        assertEquals("运动速干袜", text(products, 1, R.id.tv_title));
        // Row 1 is the second product; it opens its detail with KEY_ID_2 902, the product
        // WholesaleProductDetailTest buys by spec.
        products.performItemClick(null, 1, 1);
        Intent product = assertNext(main, WholesaleProductDetailActivity.class);
        assertEquals(902, product.getLongExtra(WholesaleProductDetailActivity.KEY_ID_2, 0));

        assertEquals("帆布鞋 批货", text(deals, 1, R.id.tv_title));
        assertEquals("准备中", text(deals, 2, R.id.btn_opt));
        // Deal row 1 opens deal 802 through KEY_ID.
        deals.performItemClick(null, 1, 1);
        Intent deal = assertNext(main, WholesaleInfoDetailActivity.class);
        assertEquals(802, deal.getLongExtra(WholesaleInfoDetailActivity.KEY_ID, 0));
    }
}
