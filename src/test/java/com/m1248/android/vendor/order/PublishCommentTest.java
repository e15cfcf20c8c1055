/*
 * Checks that a buyer reviews one line of a finished order from the to-review page of the purchase
 * list. The page lists one row per uncommented line of status-40 orders, so the status-30 order
 * stays off it. An empty review is refused; a successful one saves a comment and opens the success
 * screen. The list drops the reviewed line only after the review screen's result is handed back
 * explicitly.
 */
package com.m1248.android.vendor.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.RatingBar;
import com.m1248.android.vendor.activity.OrderListActivity;
import com.m1248.android.vendor.activity.PublishCommentActivity;
import com.m1248.android.vendor.activity.PublishCommentSuccessActivity;
import com.m1248.android.vendor.server.OrderBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** D41 the buyer rates and reviews a line of a finished order from the 待评价 tab. */
public class PublishCommentTest extends AppTestCase {

    @Test
    public void aPurchasedLineIsReviewed() throws Exception {
        long seller = server.store().createUser("13800000001", "secret1").id;
        long buyer = server.store().createUser("13800000002", "secret2").id;
        OrderBook.Order dress = Orders.place(server, seller, buyer, 40, 10, 5000, "连衣裙", "腰带");
        Orders.place(server, seller, buyer, 40, 10, 3000, "茶叶");
        Orders.place(server, seller, buyer, 30, 10, 2000, "围巾");
        signInAs(buyer);

        // as MeFragment's "待评价" starts it
        OrderListActivity screen = start(OrderListActivity.class, new Intent()
                .putExtra("key_type", 1).putExtra("key_target_uid", 0L).putExtra("key_status", -10));
        // key_status -10 stands for the to-review page, which is page 4 of the pager.
        ListView lines = OrderListActivityTest.list(screen, 4);
        // Three rows: two lines from the dress order and one from tea. The status-30 scarf order
        // is excluded.
        waitUntil(() -> Orders.column(lines, R.id.tv_name).size() == 3);
        // Tea, the newer order, comes first, and the dress order's lines show 腰带 before 连衣裙. So
        // row 2 is orderProducts index 0 of the dress order.
        assertEquals(Arrays.asList("茶叶", "腰带", "连衣裙"), Orders.column(lines, R.id.tv_name));
        Orders.row(lines, 2).findViewById(R.id.btn_yellow).performClick();
        // The request is read before next() takes the started activity, so it can be answered
        // later through receiveResult.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        PublishCommentActivity publish = next(screen, PublishCommentActivity.class);

        click(publish, R.id.tv_submit);
        // Submitting with empty content only shows a toast.
        assertEquals("请写下您的购物心得~", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.et_content, "很合身，颜色正");
        // The anonymous toggle makes the comment carry 匿名用户 instead of the buyer's name.
        click(publish, R.id.tv_anonymous);
        ((RatingBar) publish.findViewById(R.id.rb_stars)).setRating(2);
        click(publish, R.id.tv_submit);
        // Submission is asynchronous; the success screen starts only once the server has answered.
        waitUntil(() -> shadowOf(publish).peekNextStartedActivity() != null);
        next(publish, PublishCommentSuccessActivity.class);
        // This is the only comment saved in this test, so it sits at index 0.
        OrderBook.Comment comment = server.store().part(OrderBook.class).comments().get(0);
        assertEquals("很合身，颜色正", comment.thought);
        // score is a floating-point value; rating 2 is stored as exactly 2.
        assertEquals(2, comment.score, 0);
        assertEquals("匿名用户", comment.buyerUserName);
        assertTrue(dress.orderProducts.get(0).commented);

        // RESULT_OK makes the list reload, and the reviewed line drops off.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        waitUntil(() -> Orders.column(lines, R.id.tv_name).equals(Arrays.asList("茶叶", "腰带")));
    }
}
