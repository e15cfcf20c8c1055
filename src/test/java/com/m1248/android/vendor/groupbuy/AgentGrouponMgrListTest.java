/*
 * Exercises the same-address (presale) list under the goods manager's group-buy filter. Presale
 * entries and one group buy are seeded, and the presale option is picked from the filter. The test
 * checks the rows and reuses AgentGroupBuyMgrListTest.menu for share and delete. It confirms that
 * deleting a presale leaves the group buys alone, then taps the remaining row to open the groupon
 * detail. Like the group-buy test, it runs with a 2000dp screen height.
 */
package com.m1248.android.vendor.groupbuy;

import static com.m1248.android.vendor.groupbuy.AgentGroupBuyMgrListTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsManagerActivity;
import com.m1248.android.vendor.activity.GrouponDetailActivity;
import com.m1248.android.vendor.server.GroupBuyBook;
import com.m1248.android.vendor.widget.ShareDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J73 my same-address groups (presale) under the goods manager's 同址团 filter: share, delete, tap to detail. */
@Config(qualifiers = "h2000dp")
public class AgentGrouponMgrListTest extends AppTestCase {

    @Test
    public void mySameAddressGroupsAreSharedDeletedAndOpened() throws Exception {
        long uid = server.store().createUser("13800000022", "secret1").id;
        signInAs(uid);
        GroupBuyBook book = server.store().part(GroupBuyBook.class);
        // Its entry id is kept because the detail screen receives it as KEY_PSID.
        long rice = book.add(uid, "presales", 7251).id;
        book.add(uid, "presales", 7252);
        // A group buy is seeded alongside the presales so the test can show it is neither listed
        // under this filter nor removed by the presale delete.
        book.add(uid, "groupbuys", 7201);
        GoodsManagerActivity screen = start(GoodsManagerActivity.class, new Intent());
        click(screen, R.id.rl_filter_groupbuy);
        click(screen, R.id.rl_filter_groupbuy);
        // The option's label is checked before it is tapped, so the test picks the same-address
        // list and not another one.
        assertEquals("同址团", text(screen.getWindow().getDecorView(), R.id.tv_opt_2));
        click(screen, R.id.tv_opt_2);
        final ListView rows = (ListView) screen.findViewById(R.id.groupon_container).findViewById(R.id.list_view);
        // The wait checks the first row's title as well as the count, so the rows read are the
        // presale ones.
        waitUntil(() -> rows.getChildCount() >= 2 && "小区同址团·鸡蛋".equals(text(rows.getChildAt(0), R.id.tv_title)));
        assertEquals("20件团", text(rows.getChildAt(0), R.id.tv_limit_count));
        assertEquals("最多能赚：", text(rows.getChildAt(1), R.id.tv_price_lb));
        assertEquals("¥6.00", text(rows.getChildAt(1), R.id.tv_earn_price));

        menu(rows, 0, R.id.tv_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShadowDialog.getLatestDialog().dismiss();
        menu(rows, 0, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, book.carried(uid, "presales").size());
        // The group buy seeded earlier is untouched by the presale delete.
        assertEquals(1, book.carried(uid, "groupbuys").size());
        frame();
        // After a frame, the remaining presale, 7251, has moved up to row 0.
        assertEquals("小区同址团·大米", text(rows.getChildAt(0), R.id.tv_title));

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent detail = assertNext(screen, GrouponDetailActivity.class);
        assertEquals(7251, detail.getLongExtra(GrouponDetailActivity.KEY_ID, 0));
        // KEY_PSID carries this user's entry id, while KEY_ID carries the supplier id.
        assertEquals(rice, detail.getLongExtra(GrouponDetailActivity.KEY_PSID, 0));
    }
}
