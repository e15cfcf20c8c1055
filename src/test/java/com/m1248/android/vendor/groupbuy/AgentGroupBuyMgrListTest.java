/*
 * Exercises the agent group-buy list in the goods manager. Two group buys are seeded for the user,
 * and the test checks each row's title, earnings label, amount and team size. Share and delete are
 * chosen from each row's popup menu through menu(), which the same-address test also uses. Tapping
 * a row opens its detail screen. The h2000dp qualifier makes the screen tall enough for both rows
 * to be laid out at once.
 */
package com.m1248.android.vendor.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsManagerActivity;
import com.m1248.android.vendor.activity.GroupBuyingDetailActivity;
import com.m1248.android.vendor.server.GroupBuyBook;
import com.m1248.android.vendor.widget.ShareDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J72 my agent group buys in the goods manager: rows with rewards, share and delete from the row menu, tap to detail. */
@Config(qualifiers = "h2000dp")
public class AgentGroupBuyMgrListTest extends AppTestCase {

    /** Lets the row menu's open and close animations run. */
    static void settle() {
        // Forty frames give the popup menu time to finish animating before the next step touches
        // it.
        for (int i = 0; i < 40; i++) {
            frame();
        }
    }

    /**
     * Taps the row's option icon, lets the popup open, clicks the given option in the latest popup
     * window, then lets the popup close. The row index counts attached children, so the row must
     * be laid out.
     */
    static void menu(ListView rows, int position, int option) {
        rows.getChildAt(position).findViewById(R.id.rl_opt).performClick();
        settle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option).performClick();
        settle();
    }

    @Test
    public void myGroupBuysAreSharedDeletedAndOpened() throws Exception {
        long uid = server.store().createUser("13800000021", "secret1").id;
        signInAs(uid);
        GroupBuyBook book = server.store().part(GroupBuyBook.class);
        // The returned entry's id is kept because the detail screen receives it as KEY_PSID.
        long orange = book.add(uid, "groupbuys", 7201).id;
        book.add(uid, "groupbuys", 7202);
        GoodsManagerActivity screen = start(GoodsManagerActivity.class, new Intent());
        click(screen, R.id.rl_filter_groupbuy);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.groupon_container).getVisibility());
        final ListView rows = (ListView) screen.findViewById(R.id.groupon_container).findViewById(R.id.list_view);
        waitUntil(() -> rows.getChildCount() >= 2);
        // Row 0 is the entry added last, 7202, and after its deletion the 7201 entry moves up to
        // row 0.
        assertEquals("龙井5人团", text(rows.getChildAt(0), R.id.tv_title));
        assertEquals("能赚：", text(rows.getChildAt(0), R.id.tv_price_lb));
        assertEquals("最多能赚：", text(rows.getChildAt(1), R.id.tv_price_lb));
        assertEquals("¥5.00", text(rows.getChildAt(1), R.id.tv_earn_price));
        assertEquals("3人团", text(rows.getChildAt(1), R.id.tv_limit_count));

        menu(rows, 0, R.id.tv_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShadowDialog.getLatestDialog().dismiss();
        menu(rows, 0, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting removes only the chosen entry from the user's group buys, leaving one.
        assertEquals(1, book.carried(uid, "groupbuys").size());
        // A frame lets the list redraw without the deleted row before row 0 is read.
        frame();
        assertEquals("脐橙3人团", text(rows.getChildAt(0), R.id.tv_title));

        // Tapping the remaining row sends the supplier id 7201, this user's entry id and info id
        // 301 to the detail screen.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent detail = assertNext(screen, GroupBuyingDetailActivity.class);
        assertEquals(7201, detail.getLongExtra(GroupBuyingDetailActivity.KEY_ID, 0));
        assertEquals(orange, detail.getLongExtra(GroupBuyingDetailActivity.KEY_PSID, 0));
        assertEquals(301, detail.getLongExtra(GroupBuyingDetailActivity.KEY_INFO_ID, 0));
    }
}
