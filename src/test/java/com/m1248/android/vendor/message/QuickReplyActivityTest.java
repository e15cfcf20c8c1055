/*
 * Manages quick replies from a chat. The chat's quick-reply button opens QuickReplyActivity for a
 * result. Saving with empty content gives a toast, two replies are added and the second is edited
 * in place. The changed text must reach both MessageBook and the list. Tapping a reply finishes
 * the screen. Its result is handed back to the chat by hand, and the chat must then show the reply
 * as its only message.
 */
package com.m1248.android.vendor.message;

import static com.m1248.android.vendor.message.ImChatTest.row;
import static com.m1248.android.vendor.message.ImChatTest.texts;
import static com.m1248.android.vendor.message.MessageListActivityTest.rowText;
import static com.m1248.android.vendor.message.MessageListActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.m1248.android.mall.im.ImManager;
import com.m1248.android.mall.im.main.quickreply.QuickReplyActivity;
import com.m1248.android.mall.im.session.SessionHelper;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.server.MessageBook;
import com.netease.nim.uikit.session.P2PChatActivity;
import com.netease.nimlib.sdk.NimStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** L93 quick replies from a chat: add two (a blank one is refused), edit one, pick it and it is sent. */
public class QuickReplyActivityTest extends AppTestCase {

    /**
     * Depth-first search for the first Button whose text equals text exactly. It returns null when
     * none matches, so a caller calling performClick on the result throws NullPointerException.
     */
    private static View button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void addEditAndPickAReply() throws Exception {
        final long uid = server.store().createUser("13800000002", "secret2").id;
        String buyer = server.store().createUser("13800000003", "secret3").netsea_from_accid;
        final MessageBook book = server.store().part(MessageBook.class);
        signInAs(uid);
        ImManager.init(true);
        waitUntil(() -> NimStandIn.getAccount() != null);
        // startP2PSession starts the chat through the application context. The test takes that
        // started intent and launches the activity itself.
        SessionHelper.startP2PSession(RuntimeEnvironment.getApplication(), buyer);
        P2PChatActivity chat = start(P2PChatActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        button(chat.getWindow().getDecorView(), "快捷回复").performClick();
        // Peeking keeps the for-result request without consuming it, so the same intent can be
        // paired with the result later.
        Intent request = shadowOf(chat).peekNextStartedActivityForResult().intent;
        final QuickReplyActivity replies = next(chat, QuickReplyActivity.class);
        final ListView rows = (ListView) replies.findViewById(R.id.list_view);

        // tv_right saves the reply. With empty content it only shows the toast, and the list stays
        // empty.
        click(replies, R.id.tv_right);
        waitUntil(() -> "请输入快捷回复内容".equals(ShadowToast.getTextOfLatestToast()));
        type(replies, R.id.et_content, "您好，在的");
        click(replies, R.id.tv_right);
        waitUntil(() -> rows.getCount() == 1);
        type(replies, R.id.et_content, "今天发货");
        click(replies, R.id.tv_right);
        waitUntil(() -> rows.getCount() == 2);

        // Clicking tv_edit on row 1 makes the next save replace that reply. The server's entry 1
        // changes, entry 0 keeps its text and no third row appears.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_edit).performClick();
        type(replies, R.id.et_content, "今天下午发货");
        click(replies, R.id.tv_right);
        waitUntil(() -> "今天下午发货".equals(book.replies(uid).get(1).content));
        waitUntil(() -> "今天下午发货".equals(rowText(rows, 1, R.id.tv_content)));
        assertEquals("您好，在的", book.replies(uid).get(0).content);

        // Tapping a reply finishes QuickReplyActivity with a result intent. Robolectric does not
        // deliver it to the chat on its own, so receiveResult hands it over. The chat then sends
        // it as its single message.
        tap(rows, 1);
        assertTrue(replies.isFinishing());
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, shadowOf(replies).getResultIntent());
        final RecyclerView list = (RecyclerView) chat.findViewById(android.R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).contains("今天下午发货|"));
    }
}
