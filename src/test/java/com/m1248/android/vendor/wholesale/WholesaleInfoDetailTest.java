/*
 * Opens deal 801 twice for the same buyer, before and after WholesaleBook.depositPaid, and expects
 * the buy button to be enabled only after the deposit. Once it is enabled, the test checks the
 * description web view and sets a quantity in the buy dialog. It then reads the team id and
 * quantity from the intent that starts SettlementCenterActivity.
 */
package com.m1248.android.vendor.wholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.SettlementCenterActivity;
import com.m1248.android.vendor.activity.WholesaleInfoDetailActivity;
import com.m1248.android.vendor.server.WholesaleBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** K78 a deal's detail: without rights it can't be bought; with them a quantity goes to checkout by its team. */
public class WholesaleInfoDetailTest extends AppTestCase {

    @Test
    public void aQuantityOfTheDealGoesToCheckoutByItsTeam() throws Exception {
        long uid = Buyers.buyer(server, "13800000001", true, false);
        signInAs(uid);
        Intent intent = new Intent().putExtra(WholesaleInfoDetailActivity.KEY_ID, 801L);
        WholesaleInfoDetailActivity screen = start(WholesaleInfoDetailActivity.class, intent);
        final TextView buy = (TextView) screen.findViewById(R.id.tv_buy);
        // The wait is on the label text, and the button is then expected to be disabled for a
        // buyer without the deposit.
        waitUntil(() -> "参与批货".equals(buy.getText().toString()));
        assertFalse(buy.isEnabled());

        server.store().part(WholesaleBook.class).depositPaid(uid);
        // The first screen loaded before depositPaid, so a new instance with the same intent is
        // started to see the changed rights.
        final WholesaleInfoDetailActivity again = start(WholesaleInfoDetailActivity.class, intent);
        final TextView buy2 = (TextView) again.findViewById(R.id.tv_buy);
        waitUntil(() -> "参与批货".equals(buy2.getText().toString()) && buy2.isEnabled());
        waitUntil(() -> again.findViewById(R.id.tv_chat).getVisibility() == View.VISIBLE);
        // the user scrolls to the deal's description
        ListView list = (ListView) again.findViewById(R.id.list_view);
        // Row 1 is built through the adapter with no recycled view, and the shadow's last
        // loadDataWithBaseURL call holds the HTML given to the web view.
        assertTrue(shadowOf((WebView) list.getAdapter().getView(1, null, list).findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("精梳纯棉"));
        click(again, R.id.tv_buy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("纯棉短袖T恤 批货", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("库存1000件", ((TextView) dialog.findViewById(R.id.tv_stock)).getText().toString());
        dialog.findViewById(R.id.iv_minus).performClick();
        frame();
        dialog.findViewById(R.id.iv_plus).performClick();
        frame();
        dialog.findViewById(R.id.iv_plus).performClick();
        frame();
        // One minus tap and two plus taps must leave the count reading 12.
        assertEquals("12", ((TextView) dialog.findViewById(R.id.tv_num)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_buy).performClick();
        assertTrue(!dialog.isShowing());
        // Buying closes the dialog and passes team id 8101 and quantity 12 as long extras. The
        // default of 0 makes a missing extra fail these asserts.
        Intent checkout = assertNext(again, SettlementCenterActivity.class);
        assertEquals(8101, checkout.getLongExtra(SettlementCenterActivity.INTENT_KEY_WHOLESALE_TID, 0));
        assertEquals(12, checkout.getLongExtra(SettlementCenterActivity.INTENT_KEY_GROUPBUYING_NUMN, 0));
    }
}
