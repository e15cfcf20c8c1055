/*
 * Drives GrouponDetailActivity for one same-address group in two entry modes. GroupBuyBook records
 * what the signed-in user carries under "presales". In the first test the detail opens with an
 * info id and a zero psid. The offer is added, the supplier chat is opened and the offer is
 * deleted. In the second test the psid comes from a row put in the book beforehand, and only
 * deletion is checked. Each step waits on screen text or on the book, because the activity loads
 * and writes asynchronously.
 */
package com.m1248.android.vendor.groupbuy;

import static com.m1248.android.vendor.groupbuy.GroupBuyingDetailTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GrouponDetailActivity;
import com.m1248.android.vendor.server.GroupBuyBook;
import com.netease.nim.uikit.session.P2PChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** J76 a same-address group opened from the market: add it to my shop, contact the supplier, delete it; or from my list. */
public class GrouponDetailTest extends AppTestCase {

    @Test
    public void aSameAddressGroupIsAddedContactedAndDeleted() throws Exception {
        final long uid = server.store().createUser("13800000025", "secret1").id;
        signInAs(uid);
        final GroupBuyBook book = server.store().part(GroupBuyBook.class);
        Intent intent = new Intent();
        // An info id of 351 with a psid of 0 opens the offer as not yet carried, so the right
        // button first reads 添加到店铺.
        intent.putExtra(GrouponDetailActivity.KEY_INFO_ID, 351L);
        intent.putExtra(GrouponDetailActivity.KEY_ID, 7251L);
        intent.putExtra(GrouponDetailActivity.KEY_PSID, 0L);
        final GrouponDetailActivity detail = start(GrouponDetailActivity.class, intent);
        // Polls until the title arrives from the server; the price and button checks below assume
        // the detail is already bound.
        waitUntil(() -> "小区同址团·大米".equals(text(detail, R.id.tv_title)));
        assertEquals("¥6.00", text(detail, R.id.tv_earn_price));
        assertEquals("添加到店铺", text(detail, R.id.tv_right));
        // Before the offer is added, the service tap shows a hint dialog instead of opening chat;
        // texts gathers the strings of the dialog's decor view into the given list.
        click(detail, R.id.tv_service);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>())
                .contains("您需要添加同址团到店铺后，再联系商家哦~"));
        ShadowDialog.getLatestDialog().dismiss();

        click(detail, R.id.tv_right);
        // After adding, the button switches to 立即开团, and the single presales row points at partner
        // product 7251, the KEY_ID passed in.
        waitUntil(() -> "立即开团".equals(text(detail, R.id.tv_right)));
        assertEquals(7251, book.carried(uid, "presales").get(0).partnerProductId);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_delete).getVisibility());
        // The tap is repeated inside the poll because the chat only starts once the activity knows
        // the offer is carried; peek leaves the intent in place for assertNext to read.
        waitUntil(() -> {
            detail.findViewById(R.id.tv_service).performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        // The chat is opened with the supplier's IM account as EXTRA_ACCOUNT.
        assertEquals("supplier_9001", assertNext(detail, P2PChatActivity.class).getStringExtra(P2PChatActivity.EXTRA_ACCOUNT));

        click(detail, R.id.tv_delete);
        // Deleting asks for confirmation; tv_positive is the confirm button of that dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // Both conditions are needed: the row is gone from the book, and the screen is back to the
        // not-carried state.
        waitUntil(() -> book.carried(uid, "presales").isEmpty() && "添加到店铺".equals(text(detail, R.id.tv_right)));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void aSameAddressGroupOpenedFromMyListIsDeletedAndStaysShown() throws Exception {
        final long uid = server.store().createUser("13800000026", "secret1").id;
        signInAs(uid);
        final GroupBuyBook book = server.store().part(GroupBuyBook.class);
        Intent intent = new Intent();
        // An info id of 0, with the psid of a row added straight to the book, opens the detail as
        // from the user's own list; book.add returns that row.
        intent.putExtra(GrouponDetailActivity.KEY_INFO_ID, 0L);
        intent.putExtra(GrouponDetailActivity.KEY_ID, 7251L);
        intent.putExtra(GrouponDetailActivity.KEY_PSID, book.add(uid, "presales", 7251L).id);
        final GrouponDetailActivity detail = start(GrouponDetailActivity.class, intent);
        // The delete button only shows once the detail sees the offer as carried.
        waitUntil(() -> detail.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);

        click(detail, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitUntil(() -> book.carried(uid, "presales").isEmpty() && "添加到店铺".equals(text(detail, R.id.tv_right)));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_delete).getVisibility());
        // After deletion the detail stays open and keeps the offer's title and price, instead of
        // closing with the list entry.
        assertEquals("小区同址团·大米", text(detail, R.id.tv_title));
        assertEquals("¥6.00", text(detail, R.id.tv_earn_price));
        assertFalse(detail.isFinishing());
    }
}
