/*
 * Opens the supplier updates from the message centre, which list two shops with their names,
 * unread dots and latest texts. Opening the first shop marks only that shop's updates read on the
 * server, titles the list with the shop name and shows its two updates. Back in the shop list, the
 * row's dot becomes INVISIBLE. Tapping a new-product update opens GoodsDetailActivity for that
 * product.
 */
package com.m1248.android.vendor.message;

import static com.m1248.android.vendor.message.MessageListActivityTest.rowText;
import static com.m1248.android.vendor.message.MessageListActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsDetailActivity;
import com.m1248.android.vendor.activity.MessageCenterActivity;
import com.m1248.android.vendor.activity.MessageListActivity;
import com.m1248.android.vendor.activity.MessageShopListActivity;
import com.m1248.android.vendor.server.MessageBook;

import org.junit.Test;

/** L88 the supplier updates: shops with unread counts; opening one marks its updates read and lists them. */
public class MessageShopListActivityTest extends AppTestCase {

    @Test
    public void openAShopsUpdates() throws Exception {
        final long uid = server.store().createUser("13800000002", "secret2").id;
        final MessageBook book = server.store().part(MessageBook.class);
        signInAs(uid);
        MessageCenterActivity center = start(MessageCenterActivity.class, new Intent());
        click(center, R.id.ly_notice);
        MessageShopListActivity shops = next(center, MessageShopListActivity.class);
        final ListView rows = (ListView) shops.findViewById(R.id.list_view);
        waitUntil(() -> rows.getCount() == 2);
        assertEquals("赣南果园", rowText(rows, 0, R.id.tv_name));
        // The first shop's dot reads 2, its unread count. The second row is checked through its
        // latest message text instead.
        assertEquals("2", rowText(rows, 0, R.id.tv_dot));
        assertEquals("西湖茶社", rowText(rows, 1, R.id.tv_name));
        assertEquals("新品上架：明前龙井 250g", rowText(rows, 1, R.id.tv_message));

        tap(rows, 0);
        MessageListActivity list = next(shops, MessageListActivity.class);
        // Opening shop 8001 brings its unread to 0 while shop 8002 keeps 1, so marking read is per
        // shop.
        waitUntil(() -> book.unread(uid, 3010, 8001) == 0);
        assertEquals(1, book.unread(uid, 3010, 8002));
        assertEquals("赣南果园", text(list, R.id.tv_title));
        final ListView updates = (ListView) list.findViewById(R.id.list_view);
        waitUntil(() -> updates.getCount() == 2);
        assertEquals("新品上架：赣南脐橙 5斤装", rowText(updates, 0, R.id.tv_content));
        assertEquals("国庆期间发货安排", rowText(updates, 1, R.id.tv_title));
        // The dot is hidden with INVISIBLE, not GONE, so the row keeps its layout space.
        waitUntil(() -> rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_dot).getVisibility() == View.INVISIBLE);

        // a new product's update opens the product
        tap(updates, 0);
        // The goods detail opens asynchronously. Its title is read from the fragment in R.id.top
        // once it has loaded.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        final GoodsDetailActivity detail = next(list, GoodsDetailActivity.class);
        waitUntil(() -> "赣南脐橙 5斤装".equals(text(detail.getSupportFragmentManager().findFragmentById(R.id.top).getView(), R.id.tv_title)));
    }
}
