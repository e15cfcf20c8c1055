/*
 * Opens supplier-update messages of category 3010 and checks a custom message row, whose
 * tv_message is hidden. A tap on row 0 gives a deleted-goods toast, because goods 7103 was marked
 * as no longer offered first. A tap on row 2 opens CustomMessageDetailActivity with the message's
 * title and send time. The message becomes READ on the server and leaves one unread in the
 * category.
 */
package com.m1248.android.vendor.message;

import static com.m1248.android.vendor.message.MessageListActivityTest.rowText;
import static com.m1248.android.vendor.message.MessageListActivityTest.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.CustomMessageDetailActivity;
import com.m1248.android.vendor.activity.MessageListActivity;
import com.m1248.android.vendor.server.GoodsBook;
import com.m1248.android.vendor.server.MessageBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** L89 a custom message (template 501001) opens its detail, which shows it and marks it read. */
public class CustomMessageDetailActivityTest extends AppTestCase {

    @Test
    public void aCustomMessageIsShownAndRead() throws Exception {
        final long uid = server.store().createUser("13800000002", "secret2").id;
        final MessageBook book = server.store().part(MessageBook.class);
        signInAs(uid);
        MessageListActivity list = start(MessageListActivity.class,
                new Intent().putExtra(MessageListActivity.KEY_CATEGORY, 3010));
        final ListView rows = (ListView) list.findViewById(R.id.list_view);
        waitUntil(() -> rows.getCount() == 3);
        assertEquals("国庆期间发货安排", rowText(rows, 2, R.id.tv_title));
        assertEquals(View.GONE, rows.getAdapter().getView(2, null, rows).findViewById(R.id.tv_message).getVisibility());

        server.store().part(GoodsBook.class).find(7103).isProxyPartnerProduct = false; // no longer offered
        // With isProxyPartnerProduct cleared on goods 7103, tapping row 0 gives a toast instead of
        // opening the goods.
        tap(rows, 0);
        waitUntil(() -> "该商品已删除！".equals(ShadowToast.getTextOfLatestToast()));
        tap(rows, 2);
        final CustomMessageDetailActivity detail = next(list, CustomMessageDetailActivity.class);
        assertEquals("国庆期间发货安排", text(detail, R.id.tv_title));
        // Entry 1 of book.list(uid, 3010, 8001) is taken as the message shown in row 2. Opening
        // the detail must turn its status to READ, and unread with shop argument 0 must then drop
        // to 1.
        MessageBook.Message custom = book.list(uid, 3010, 8001).get(1);
        waitUntil(() -> custom.status == MessageBook.READ);
        assertEquals(custom.sendTime, text(detail, R.id.tv_time));
        assertEquals(1, book.unread(uid, 3010, 0));
    }
}
