/*
 * Follows a wholesale team from joining to payment. The join dialog on the detail screen sets a
 * quantity, and checkout creates the order on the server. Reopening the team turns the button into
 * a pay link that carries that order's pay number. The test then moves the main looper's clock
 * forward so the batch countdown ends and the team reloads. Last, it opens the list of more deals.
 */
package com.m1248.android.vendor.wholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.SettlementCenterActivity;
import com.m1248.android.vendor.activity.SettlementPayActivity;
import com.m1248.android.vendor.activity.WholesaleListActivity;
import com.m1248.android.vendor.activity.WholesaleTeamDetailActivity;
import com.m1248.android.vendor.model.settlementcenter.SettlementPayInfo;
import com.m1248.android.vendor.server.OrderBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** K79 join a team: its order is created at checkout; back on the team, the unpaid order goes to pay; the countdown's end reloads it; more deals. */
public class WholesaleTeamDetailTest extends AppTestCase {

    @Test
    public void joiningMakesAnOrderThatTheTeamThenSendsToPay() throws Exception {
        signInAs(Buyers.buyer(server, "13800000001", true, true));
        Intent intent = new Intent().putExtra(WholesaleTeamDetailActivity.INTENT_KEY_TID, 8201L);
        final WholesaleTeamDetailActivity team = start(WholesaleTeamDetailActivity.class, intent);
        final TextView join = (TextView) team.findViewById(R.id.btn_join);
        // The join label appears only once the team has loaded.
        waitUntil(() -> "参与批货".equals(join.getText().toString()));
        // the user scrolls to the deal's description
        ListView list = (ListView) team.findViewById(R.id.list_view);
        // Building row 1 by hand makes it load the deal's description into its WebView as data
        // with a base URL, without any scrolling.
        assertNotNull(shadowOf((WebView) list.getAdapter().getView(1, null, list).findViewById(R.id.web_view)).getLastLoadDataWithBaseURL());
        click(team, R.id.btn_join);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_plus).performClick();
        frame();
        // After one tap on plus, the count reads 10, the quantity the dialog then buys.
        assertEquals("10", ((TextView) dialog.findViewById(R.id.tv_num)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_buy).performClick();

        final SettlementCenterActivity checkout = next(team, SettlementCenterActivity.class);
        final TextView count = (TextView) checkout.findViewById(R.id.tv_total_count);
        waitUntil(() -> "10".equals(count.getText().toString()));
        click(checkout, R.id.btn_pay);
        waitUntil(checkout::isFinishing);
        assertNext(checkout, SettlementPayActivity.class);
        OrderBook.Order order = server.store().part(OrderBook.class).all().get(0);
        // The ten pieces come to 40000 in hundredths, i.e. ¥400.00. The order has status 10, which
        // the reopened team below shows as unpaid.
        assertEquals(40000, order.amount);
        assertEquals(10, order.status);

        final WholesaleTeamDetailActivity again = start(WholesaleTeamDetailActivity.class, intent);
        final TextView pay = (TextView) again.findViewById(R.id.btn_join);
        waitUntil(() -> "未支付，去付款".equals(pay.getText().toString()));
        click(again, R.id.btn_join);
        SettlementPayInfo info = assertNext(again, SettlementPayActivity.class).getParcelableExtra(SettlementPayActivity.KEY_SPI);
        // The pay screen receives the order's pay order number as the first entry of
        // SettlementPayInfo.
        assertEquals(order.payOrderNumber, info.getPayOrderNumbers()[0]);

        // the batch's countdown ends: the team is loaded again, with the order paid meanwhile
        order.status = 20;
        // Advancing the main looper by 7200 seconds, two hours of scheduled time, runs the
        // countdown's delayed callbacks without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7200));
        final ListView rows = (ListView) again.findViewById(R.id.list_view);
        // Row 0 is built fresh so that its progress text reflects the reloaded team.
        waitUntil(() -> ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_progress)).getText().toString().contains("还差290件"));

        click(again, R.id.btn_more);
        WholesaleListActivity more = next(again, WholesaleListActivity.class);
        // The more-deals list opens with two tabs.
        assertEquals(2, ((TabLayout) more.findViewById(R.id.tab_layout)).getTabCount());
    }
}
