/*
 * Drives the client list screens of a signed-in seller against the in-process server: clients()
 * seeds a seller, two buyers and an order from another shop, and order() writes orders straight
 * into the OrderBook part so no screen is needed to create them. Each test starts
 * ClientListActivity and waits on the adapter count before touching rows, since rows arrive after
 * an asynchronous load, then checks search, picking, paging or the detail screen a row leads to.
 */
package com.m1248.android.vendor.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ClientInfoActivity;
import com.m1248.android.vendor.activity.ClientListActivity;
import com.m1248.android.vendor.activity.OrderListActivity;
import com.m1248.android.vendor.server.OrderBook;
import com.m1248.android.vendor.server.TeamBook;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G54 the client list, its search and the client picker; G55 a client's details and remark name. */
public class ClientsTest extends AppTestCase {

    /**
     * Ids set by clients(); a test that skips clients() must set seller itself before signing in.
     */
    private long seller;
    private long withMobile;
    private long wechatOnly;

    /** Two clients of the seller's shop (one without a mobile number) and a client of another shop. */
    private void clients() {
        seller = server.store().createUser("13800000001", "secret1").id;
        withMobile = server.store().createUser("13800000011", "secret2").id;
        // A user with neither mobile nor password, the client the picker has to refuse.
        wechatOnly = server.store().createUser(null, null).id;
        order(seller, withMobile, 20, 1500);
        order(seller, withMobile, 40, 2500);
        order(seller, wechatOnly, 10, 900);
        // Another user's shop also sells to wechatOnly; the seller's list still holds two rows, so
        // this order must not add a client.
        order(server.store().createUser("13800000003", "secret3").id, wechatOnly, 20, 100);
        // Signing in last makes the seller the current user for every screen started afterwards.
        signInAs(seller);
    }

    private void order(long shop, long buyer, int status, long amount) {
        OrderBook.Order o = new OrderBook.Order();
        o.shopId = shop;
        // The shop id doubles as the seller id, so the shop owner is the order's seller.
        o.sellerId = shop;
        o.buyerId = buyer;
        o.status = status;
        o.amount = amount;
        server.store().part(OrderBook.class).add(o);
    }

    private static ListView rows(Activity screen) {
        return (ListView) screen.findViewById(R.id.list_view);
    }

    @Test
    public void clientsAreListedSearchedAndPicked() throws Exception {
        clients();
        ClientListActivity list = start(ClientListActivity.class, new Intent());
        // Two rows, withMobile and wechatOnly; the other shop's order adds none.
        waitUntil(() -> rows(list).getAdapter().getCount() == 2);
        EditText search = (EditText) list.findViewById(R.id.et_search);
        // Searching with the box empty is refused with a toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您要搜索的内容", ShadowToast.getTextOfLatestToast());
        // A fragment of withMobile's number, 13800000011, so only that client matches.
        search.setText("0011");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows(list).getAdapter().getCount() == 1);
        // The price is that client's total with this seller: 1500 + 2500 = 4000 cents, shown as
        // ¥40.00.
        assertEquals("¥40.00", ((TextView) rows(list).getChildAt(0).findViewById(R.id.tv_price)).getText().toString());

        ClientListActivity picker = start(ClientListActivity.class, new Intent().putExtra(ClientListActivity.KEY_FOR_SELECT, true));
        waitUntil(() -> rows(picker).getAdapter().getCount() == 2);
        // Row 1 is wechatOnly, whose missing mobile makes the picker toast instead of returning.
        rows(picker).performItemClick(rows(picker).getChildAt(1), 1, 0);
        assertEquals("该客户没有提供手机号，请重新选择", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // past the list's double-tap guard (1 s of wall-clock time)
        rows(picker).performItemClick(rows(picker).getChildAt(0), 0, 0);
        // A client with a mobile ends the picker, returning the number under key_data.
        assertEquals("13800000011", shadowOf(picker).getResultIntent().getStringExtra("key_data"));
    }

    /** Twenty clients on a screen that holds the whole first page: the second page loads. */
    @Test
    @Config(qualifiers = "h3000dp")
    public void theNextPageOfClientsLoads() throws Exception {
        seller = server.store().createUser("13800000001", "secret1").id;
        for (int i = 0; i < 20; i++) {
            // Each pass makes a new buyer, so the seller ends with twenty distinct clients of one
            // order each.
            order(seller, server.store().createUser(null, null).id, 20, 100);
        }
        signInAs(seller);
        ClientListActivity list = start(ClientListActivity.class, new Intent());
        // At least twenty rather than exactly, so the check holds however many rows the follow-up
        // load adds.
        waitUntil(() -> rows(list).getAdapter().getCount() >= 20);
    }

    @Test
    public void aClientsDetailsShowAndTakeARemarkName() throws Exception {
        clients();
        ClientListActivity list = start(ClientListActivity.class, new Intent());
        waitUntil(() -> rows(list).getAdapter().getCount() == 2);
        // Row 0 is withMobile; the click starts the detail screen for a result.
        rows(list).performItemClick(rows(list).getChildAt(0), 0, 0);
        // The request is kept so the detail screen's result can be fed back to the list later.
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        ClientInfoActivity info = next(list, ClientInfoActivity.class);
        // Wait on the total, which arrives with the detail load, before reading the other fields.
        waitUntil(() -> "2".equals(text(info, R.id.tv_total_order)));
        // With no remark name yet, the nickname is the masked mobile.
        assertEquals("138****0011", text(info, R.id.tv_nickname));
        // withMobile's two orders with this seller land one each in the first two counters and
        // none in the third.
        assertEquals("1 1 0", text(info, R.id.tv_dfh) + " " + text(info, R.id.tv_ywc) + " " + text(info, R.id.tv_ygb));

        click(info, R.id.tv_edit_name);
        // Confirming while the text is empty is refused with a toast and the dialog stays up.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        assertEquals("请输入备注名!", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_text)).setText(" 老王 ");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // The spaces around the entered name are trimmed before it is shown and stored.
        waitUntil(() -> "老王".equals(text(info, R.id.tv_nickname)));
        // The remark is kept per seller and client pair.
        assertEquals("老王", server.store().part(TeamBook.class).mark(seller, withMobile));
        // Robolectric does not deliver results on its own, so the detail's result intent is handed
        // to the list, which renames the row.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        frame();
        assertEquals("老王", ((TextView) rows(list).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        click(info, R.id.ly_order_ywc);
        Intent orders = assertNext(info, OrderListActivity.class);
        assertEquals(withMobile, orders.getLongExtra("key_target_uid", 0));
    }
}
