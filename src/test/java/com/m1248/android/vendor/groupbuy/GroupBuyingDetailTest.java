/*
 * Exercises the group-buy detail screen opened from the market with no shop entry yet (KEY_PSID
 * 0). Before the group buy is added, contacting the supplier only shows a dialog. Adding stores an
 * entry in the group-buy book, changes the right button and shows delete. The test opens the team
 * list, the rules page and the supplier chat, where the group buy's card appears. Deleting resets
 * the book and the button. texts() collects every text under a view so dialog and chat contents
 * can be checked.
 */
package com.m1248.android.vendor.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GroupBuyingDetailActivity;
import com.m1248.android.vendor.activity.SimpleWebViewActivity;
import com.m1248.android.vendor.server.GroupBuyBook;
import com.netease.nim.uikit.session.P2PChatActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J75 a group buy opened from the market: add it to my shop, see the rules and other teams, contact the supplier (its card in the chat), delete it. */
@Config(qualifiers = "h2000dp")
public class GroupBuyingDetailTest extends AppTestCase {

    /** Every text shown under a view. */
    static List<String> texts(View view, List<String> into) {
        // Walks the view tree depth first and appends the text of every TextView, including
        // subclasses such as buttons. It returns the list it was given, so callers can pass a
        // fresh list and use the result directly.
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void aGroupBuyIsAddedContactedAndDeleted() throws Exception {
        final long uid = server.store().createUser("13800000024", "secret1").id;
        signInAs(uid);
        final GroupBuyBook book = server.store().part(GroupBuyBook.class);
        Intent intent = new Intent();
        intent.putExtra(GroupBuyingDetailActivity.KEY_INFO_ID, 301L);
        intent.putExtra(GroupBuyingDetailActivity.KEY_ID, 7201L);
        // A PSID of 0 opens the detail without a shop entry, so the right button reads as the add
        // action.
        intent.putExtra(GroupBuyingDetailActivity.KEY_PSID, 0L);
        final GroupBuyingDetailActivity detail = start(GroupBuyingDetailActivity.class, intent);
        waitUntil(() -> "脐橙3人团".equals(text(detail, R.id.tv_title)));
        assertEquals("最多能赚：", text(detail, R.id.tv_earn_price_lb));
        assertEquals("¥5.00", text(detail, R.id.tv_earn_price));
        assertEquals("3人团", text(detail, R.id.tv_limit_member_count));
        assertEquals("添加到店铺", text(detail, R.id.tv_right));
        // Before the group buy is added, the service button shows a notice dialog instead of
        // opening a chat.
        click(detail, R.id.tv_service);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>())
                .contains("您需要添加拼团到店铺后，再联系商家哦~"));
        ShadowDialog.getLatestDialog().dismiss();

        click(detail, R.id.tv_right);
        waitUntil(() -> "立即开团".equals(text(detail, R.id.tv_right)));
        // Adding stores an entry for the user whose partnerProductId is the supplier id from the
        // intent.
        assertEquals(7201, book.carried(uid, "groupbuys").get(0).partnerProductId);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_delete).getVisibility());

        click(detail, R.id.tv_more);
        // One frame lets the team dialog fill its list before its texts are read.
        frame();
        List<String> teams = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(teams.toString(), teams.contains("李四") && teams.contains("王五"));
        ShadowDialog.getLatestDialog().dismiss();
        click(detail, R.id.tv_rule);
        assertTrue(assertNext(detail, SimpleWebViewActivity.class).getStringExtra("key_url").contains("groupbuy"));
        click(detail, R.id.tv_service);
        // Once the group buy is added, the same service button opens a chat with the supplier's
        // account.
        Intent chat = assertNext(detail, P2PChatActivity.class);
        assertEquals("supplier_9001", chat.getStringExtra(P2PChatActivity.EXTRA_ACCOUNT));
        // The chat intent is started for real so its card can be checked for the group buy's title
        // and price.
        final P2PChatActivity session = start(P2PChatActivity.class, chat);
        waitUntil(() -> texts(session.getWindow().getDecorView(), new ArrayList<String>()).contains("脐橙3人团"));
        assertTrue(texts(session.getWindow().getDecorView(), new ArrayList<String>()).contains("¥29.90"));

        click(detail, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // Both conditions are awaited: the book entry is gone, and the right button has returned
        // to the add action.
        waitUntil(() -> book.carried(uid, "groupbuys").isEmpty() && "添加到店铺".equals(text(detail, R.id.tv_right)));
    }
}
