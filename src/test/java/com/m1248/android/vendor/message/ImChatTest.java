/*
 * Chats with a supplier through the IM layer. After ImManager.init(true) the test waits for
 * NimStandIn to hold an account, then opens a shop's updates and the chat from the contact button.
 * It sends a text and injects through NimStandIn a reply text and two custom cards, a product card
 * and a group card. The rows are read through row and texts. The last step revokes the reply and
 * checks that the revoke tip appears and the remaining rows shift up.
 */
package com.m1248.android.vendor.message;

import static com.m1248.android.vendor.message.MessageListActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.mall.im.ImManager;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MessageListActivity;
import com.m1248.android.vendor.activity.MessageShopListActivity;
import com.netease.nim.uikit.session.P2PChatActivity;
import com.netease.nimlib.sdk.NimStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** L92 chat with a supplier from its updates: the IM account comes from the stand-in; texts and item cards show. */
public class ImChatTest extends AppTestCase {

    /** Row i of the chat, made and bound by the chat's adapter. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        // Creates and binds a new holder through the adapter instead of reading the RecyclerView's
        // laid-out children. Any position can be read whether or not it is on screen, and it
        // always reflects the adapter's current data.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** All texts a view shows, joined with "|". */
    static String texts(View view) {
        // Depth-first walk: a visible TextView gives its text followed by "|", and one that is
        // INVISIBLE or GONE gives nothing. Only the TextView's own visibility is checked, so text
        // under a hidden parent still counts. For example, a group holding visible "a", gone "b"
        // and visible "c" yields "a|c|"; a Button counts too, being a TextView.
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "|" : "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void chatWithASupplier() throws Exception {
        long uid = server.store().createUser("13800000002", "secret2").id;
        signInAs(uid);
        ImManager.init(true);
        // init(true) logs in asynchronously, so the chat is opened only once NimStandIn reports an
        // account.
        waitUntil(() -> NimStandIn.getAccount() != null);
        MessageShopListActivity shops = start(MessageShopListActivity.class, new Intent());
        final ListView rows = (ListView) shops.findViewById(R.id.list_view);
        waitUntil(() -> rows.getCount() == 2);
        tap(rows, 0);
        final MessageListActivity updates = next(shops, MessageListActivity.class);
        click(updates, R.id.tv_contact);
        // The contact click starts the chat after an asynchronous step, so the test waits for a
        // started activity before next takes it.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(updates).peekNextStartedActivity() != null);
        P2PChatActivity chat = next(updates, P2PChatActivity.class);
        String supplier = ((TextView) chat.findViewById(android.R.id.title)).getText().toString();
        assertEquals("supplier_9001", supplier);
        // The supplier's nickname is read from the user with id uid + 1, which the test expects to
        // be this shop's supplier account.
        assertEquals("赣南果园", server.store().user(uid + 1).nickname);

        type(chat, android.R.id.edit, "你好，围巾还有货吗？");
        click(chat, android.R.id.button1);
        // The uuid of the received reply is kept so the same message can be revoked at the end.
        String answer = NimStandIn.receiveText(supplier, "有的，给您看看").getUuid();
        // The card prices arrive as 12900 and 3900 and show as ¥129.00 and ¥39.00, so prices are
        // divided by 100 and shown with two decimals.
        NimStandIn.receiveCustom(supplier, "{\"type\":10,\"data\":{\"id\":60001,\"title\":\"羊毛围巾\",\"img\":\"\",\"price\":12900}}");
        NimStandIn.receiveCustom(supplier, "{\"type\":11,\"data\":{\"id\":7001,\"type\":104,\"title\":\"保温杯3人团\",\"img\":\"\",\"price\":3900}}");
        final RecyclerView list = (RecyclerView) chat.findViewById(android.R.id.list);
        // Four rows are expected: the sent text, the reply and the two cards, in that order.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(texts(row(list, 0)).contains("你好，围巾还有货吗？|"));
        assertTrue(texts(row(list, 1)).contains("有的，给您看看|"));
        View product = row(list, 2);
        assertTrue(texts(product).contains("¥129.00|羊毛围巾|"));
        assertTrue(texts(row(list, 3)).contains("保温杯3人团|拼团|¥39.00|"));
        ((ViewGroup) product).getChildAt(1).performClick();
        assertEquals("暂无法查看~", ShadowToast.getTextOfLatestToast());

        // the supplier takes its answer back: a tip takes its place
        NimStandIn.receiveRevoke(answer);
        // After the revoke, the product card moves from row 2 to row 1 and the revoke tip appears
        // in row 3, so the tip is appended at the end and not at the reply's old place.
        waitUntil(() -> texts(row(list, 3)).contains("对方撤回了一条消息|"));
        assertTrue(texts(row(list, 1)).contains("羊毛围巾|"));
    }
}
