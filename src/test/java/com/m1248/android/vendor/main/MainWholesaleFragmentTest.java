package com.m1248.android.vendor.main;

import com.m1248.android.vendor.AppTestCase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.activity.WholesaleRepaymentActivity;
import com.m1248.android.vendor.server.OrderBook;
import com.m1248.android.vendor.server.VendorStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** B18 the wholesale tab: the repayment notice for purchases on credit (a repaid one is not counted), on to repayment. */
public class MainWholesaleFragmentTest extends AppTestCase {

    @Test
    public void showsRepaymentNotice() throws Exception {
        VendorStore.User user = server.store().createUser("13800000001", "secret1");
        credit(user, 50000, null);
        credit(user, 30000, null);
        credit(user, 8000, "PAY123"); // repaid
        signInAs(user.id);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.navigation)).selectTab(1);
        waitUntil(() -> main.findViewById(R.id.tv_repayment).getVisibility() == View.VISIBLE);
        TextView tip = (TextView) main.findViewById(R.id.tv_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertTrue(tip.getText().toString(), tip.getText().toString().contains("2"));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());

        click(main, R.id.tv_repayment);
        assertNext(main, WholesaleRepaymentActivity.class);
        assertEquals(View.GONE, tip.getVisibility());
    }

    private void credit(VendorStore.User buyer, long amount, String payOrderNumber) {
        OrderBook.Order o = new OrderBook.Order();
        o.buyerId = buyer.id;
        o.status = 20;
        o.payType = 40;
        o.amount = amount;
        o.payOrderNumber = payOrderNumber;
        server.store().part(OrderBook.class).add(o);
    }
}
