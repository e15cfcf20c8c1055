/*
 * Exercises the team screens against a team built on the test server for shop 901. The signed-in
 * user is at the top with two members under them, one of whom has a member of their own, and
 * orders are added with the members as sellers. One test walks from the shop list to its members
 * and changes a level through a dialog. Another opens a member's details and order records and
 * searches records by serial number. The last opens the invite screen to copy the link and save
 * the QR code. Each test calls team() first, since it sets the fields the asserts read.
 */
package com.m1248.android.vendor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.InviteShareActivity;
import com.m1248.android.vendor.activity.MemberDetailActivity;
import com.m1248.android.vendor.activity.MemberList4ShopActivity;
import com.m1248.android.vendor.activity.MemberListActivity;
import com.m1248.android.vendor.activity.OrderRecordListActivity;
import com.m1248.android.vendor.activity.SearchOrderRecordActivity;
import com.m1248.android.vendor.model.Partner;
import com.m1248.android.vendor.server.OrderBook;
import com.m1248.android.vendor.server.TeamBook;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** G56 the team by shop and a member's level; G57 a member's details and order records, and their search; G58 invites. */
public class TeamTest extends AppTestCase {

    /**
     * Set by team(): me is the signed-in user and first the member whose level and orders are
     * checked.
     */
    private long me;
    private long first;
    /**
     * The server's own relation object, so a level change made through the screens shows here
     * without reloading.
     */
    private TeamBook.Relation firstInTeam;
    /**
     * First's status-10 order, whose serial number the search uses.
     */
    private OrderBook.Order unpaid;

    /** The user is a top agent of a supplier shop with two agents under them, one of whom has an agent too. */
    private void team() {
        TeamBook team = server.store().part(TeamBook.class);
        me = server.store().createUser("13800000001", "secret1").id;
        first = server.store().createUser("13800000002", "secret2").id;
        long second = server.store().createUser("13800000003", "secret3").id;
        // The last argument is the level id: the user has parent 0 and level 1, first starts at 3
        // and is moved to 2 below, and the fourth user sits under first.
        team.join(901, me, 0, 1);
        firstInTeam = team.join(901, first, me, 3);
        team.join(901, second, me, 2);
        team.join(901, server.store().createUser("13800000004", "secret4").id, first, 3);
        // First sells three orders with statuses 10, 20 and 40, and second sells one; the record
        // screen later shows one row in its first fragment and two in its second.
        unpaid = order(first, 10);
        order(first, 20);
        order(first, 40);
        order(second, 20);
        signInAs(me);
    }

    /**
     * Makes the seller both shop and seller and the signed-in user the buyer; it reads me, so me
     * must be set first. add returns the stored order, whose serial number is filled in.
     */
    private OrderBook.Order order(long seller, int status) {
        OrderBook.Order o = new OrderBook.Order();
        o.shopId = seller;
        o.sellerId = seller;
        o.buyerId = me;
        o.status = status;
        o.amount = 1000;
        o.title = "订单" + status;
        return server.store().part(OrderBook.class).add(o);
    }

    private static ListView rows(Activity screen) {
        return (ListView) screen.findViewById(R.id.list_view);
    }

    @Test
    public void theTeamIsListedByShopAndAMembersLevelChanges() throws Exception {
        team();
        MemberListActivity shops = start(MemberListActivity.class, new Intent());
        waitUntil(() -> rows(shops).getChildCount() == 2);
        assertEquals("鲜果园代销团队", text(rows(shops).getChildAt(0), R.id.tv_name));
        rows(shops).performItemClick(rows(shops).getChildAt(0), 0, 0);
        MemberList4ShopActivity members = next(shops, MemberList4ShopActivity.class);
        waitUntil(() -> rows(members).getChildCount() == 2);
        View row = rows(members).getChildAt(0);
        assertEquals("代理等级：二级代理", text(row, R.id.tv_level));
        // The second row's option is hidden, so only the first row's level can be changed.
        assertEquals(View.GONE, rows(members).getChildAt(1).findViewById(R.id.tv_opt).getVisibility());

        row.findViewById(R.id.tv_opt).performClick();
        ListView levels = (ListView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.container)).getChildAt(0);
        // The dialog's list offers two levels; picking position 0 and confirming moves first's
        // level id to 2, and the row's label follows.
        assertEquals(2, levels.getAdapter().getCount());
        levels.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitUntil(() -> firstInTeam.levelId == 2);
        waitUntil(() -> "代理等级：一级代理".equals(text(rows(members).getChildAt(0), R.id.tv_level)));
    }

    @Test
    public void aMembersDetailsAndOrderRecordsShowAndAreSearched() throws Exception {
        team();
        // Opened directly with a shop parsed from JSON with id 901, so members load without going
        // through the shop list.
        MemberList4ShopActivity members = start(MemberList4ShopActivity.class, new Intent().putExtra(MemberList4ShopActivity.KEY_DATA,
                new Gson().fromJson("{\"id\":901,\"name\":\"鲜果园\"}", com.m1248.android.vendor.model.shop.Shop.class)));
        // Counts adapter items rather than laid-out child views.
        waitUntil(() -> rows(members).getAdapter().getCount() == 2);
        rows(members).performItemClick(rows(members).getChildAt(0), 0, 0);
        MemberDetailActivity detail = next(members, MemberDetailActivity.class);
        // the records open once the member's details have come from the stand-in
        waitUntil(() -> {
            click(detail, R.id.ly_order_all);
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        OrderRecordListActivity records = next(detail, OrderRecordListActivity.class);
        waitUntil(() -> count(records, 0) == 1 && count(records, 1) == 2);

        SearchOrderRecordActivity search = start(SearchOrderRecordActivity.class, new Intent());
        // tv_cancel acts as the search button; with empty input it shows the prompt toast.
        click(search, R.id.tv_cancel);
        assertEquals("请输入您要搜索的订单编号", ShadowToast.getTextOfLatestToast());
        // Searching the unpaid order's serial number must list exactly that order.
        type(search, R.id.et_input, unpaid.serialNumber);
        click(search, R.id.tv_cancel);
        waitUntil(() -> count(search, 0) == 1);
        assertEquals(unpaid.serialNumber, ((com.m1248.android.vendor.model.order.Order) ((ListView) search.getSupportFragmentManager()
                .getFragments().get(0).getView().findViewById(R.id.list_view)).getAdapter().getItem(0)).getSerialNumber());
    }

    /** Rows in the list of the screen's fragment number i. */
    private static int count(AppCompatActivity screen, int i) {
        Fragment f = screen.getSupportFragmentManager().getFragments().get(i);
        // Returns -1 while fragment i has no view yet, so waitUntil keeps polling instead of
        // failing; i follows the fragment manager's list order.
        return f.getView() == null ? -1 : ((ListView) f.getView().findViewById(R.id.list_view)).getAdapter().getCount();
    }

    @Test
    public void theInviteShowsItsQrCodeSharesItsLinkAndSavesTheCode() throws Exception {
        team();
        Gson gson = new Gson();
        // A Gson round trip turns the server's partner record into the app's Partner model before
        // it is set.
        Application.setPartner(gson.fromJson(gson.toJson(server.store().partnerOf(me)), Partner.class));
        InviteShareActivity invite = start(InviteShareActivity.class, new Intent());
        String code = server.store().partnerOf(me).inviteCode;
        assertEquals(code, ((TextView) invite.findViewById(R.id.tv_invite_code)).getText().toString());
        // The QR code url comes later from the server, while the invite code text is there at
        // once.
        waitUntil(() -> Application.getPartner().getQrCodeUrl() != null);

        click(invite, R.id.tv_invite);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link carries inviteCode followed by another parameter, hence the trailing &.
        assertTrue(copied, copied.contains("inviteCode=" + code + "&"));

        invite.findViewById(R.id.iv_qrcode).performLongClick();
        // Without the storage permission, the long press asks for it instead of saving.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(invite).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        invite.findViewById(R.id.iv_qrcode).performLongClick();
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至："));
        // The saved file's path is the toast text after its prefix.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("图片已保存至：".length()));
        // More than 100 bytes shows an image was written, not an empty file.
        assertTrue(saved.length() > 100);
    }
}
