/*
 * Checks the me tab of MainActivity as a signed-in user. It reads the masked nickname, then taps
 * each entry and asserts which activity it starts. The entry helper returns the started intent, so
 * a test can also check extras such as the order status filter.
 */
package com.m1248.android.vendor.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AddressListActivity;
import com.m1248.android.vendor.activity.BindPlatformActivity;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.activity.MyWholesaleOrderListActivity;
import com.m1248.android.vendor.activity.OrderListActivity;
import com.m1248.android.vendor.activity.SettingsActivity;
import com.m1248.android.vendor.activity.UserCenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B19 the me tab: the signed-in user's name, and its entries (purchases by status, addresses, settings...). */
public class MainMeFragmentTest extends AppTestCase {

    @Test
    public void showsUserAndOpensEntries() throws Exception {
        signInAs(server.store().createUser("13800000001", "secret1").id);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.navigation)).selectTab(4);
        frame();
        // The nickname is the phone number with the middle four digits masked: 13800000001 becomes
        // 138****0001.
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString());

        entry(main, R.id.ly_settings, SettingsActivity.class);
        entry(main, R.id.ly_info, UserCenterActivity.class);
        entry(main, R.id.ly_address, AddressListActivity.class);
        entry(main, R.id.ly_wholesale_order, MyWholesaleOrderListActivity.class);
        entry(main, R.id.ly_bind, BindPlatformActivity.class);
        entry(main, R.id.ly_order_all, OrderListActivity.class);
        // The dfh shortcut opens the same order list as the all-orders entry, but filtered by
        // key_status 20, the status that is default -1 when absent.
        Intent paid = entry(main, R.id.tv_order_dfh, OrderListActivity.class);
        assertEquals(20, paid.getIntExtra("key_status", -1));
        // The service entry dials rather than opening an in-app screen, so its intent is read
        // directly and checked for ACTION_DIAL and a tel: URI.
        click(main, R.id.ly_service);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dialled number is the service_number string resource.
        assertEquals("tel:" + main.getString(R.string.service_number), call.getDataString());
    }

    /**
     * Clicks a view and asserts the next started activity is the given screen; the intent is
     * returned so extras can be inspected.
     */
    private static Intent entry(Activity main, int id, Class<? extends Activity> screen) {
        click(main, id);
        return assertNext(main, screen);
    }
}
