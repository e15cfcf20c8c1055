/*
 * Opens the messages tab of MainActivity, which starts empty. Incoming texts are then fed through
 * NimStandIn.receiveText. The test checks that conversations group by sender, that the bottom-bar
 * badge shows the total unread count, and that a row tap opens P2PChatActivity.
 */
package com.m1248.android.vendor.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MainActivity;
import com.netease.nim.uikit.session.P2PChatActivity;
import com.netease.nimlib.sdk.NimStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** L91 the messages tab: recent IM conversations with their unread counts, the total on the bottom bar, a tap opens the chat. */
public class SessionListFragmentTest extends AppTestCase {

    @Test
    public void listsConversationsAndBadge() throws Exception {
        signInAs(server.store().createUser("13800000001", "secret1").id);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.navigation)).selectTab(3);
        ListView list = (ListView) main.findViewById(R.id.list_view);
        assertEquals(0, list.getCount());
        TextView badge = (TextView) ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container))
                .getChildAt(3).findViewById(R.id.fixed_bottom_navigation_badge);

        NimStandIn.receiveText("buyer_1", "在吗");
        NimStandIn.receiveText("buyer_2", "发货了吗");
        NimStandIn.receiveText("buyer_1", "想买两箱");
        // Three texts from two senders, buyer_1 twice and buyer_2 once, give 2 rows and a badge of
        // 3.
        waitUntil(() -> list.getCount() == 2 && "3".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        // A row's title carries its unread count in parentheses, as in buyer_1 (2); rows are found
        // by title, so their order is not assumed.
        int row = row(list, "buyer_1 (2)");
        View view = list.getAdapter().getView(row, null, list);
        // The subtitle shows the latest message from that sender, not the first.
        assertEquals("想买两箱", ((TextView) view.findViewById(android.R.id.text2)).getText().toString());

        list.performItemClick(view, row, 0);
        assertNext(main, P2PChatActivity.class);
    }

    /**
     * Builds each row's view fresh through the adapter, with no view to reuse, and compares text1
     * with the title. It throws AssertionError when no row matches.
     */
    private static int row(ListView list, String title) {
        for (int i = 0; i < list.getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (title.equals(((TextView) v.findViewById(android.R.id.text1)).getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
