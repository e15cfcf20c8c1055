/*
 * Checks the shop statistics screen for visits, orders and income, built from visit, goods and
 * order records written directly into the server. The helpers date records relative to today, so
 * the windows hold on any run date. page reads a window's fragment view from the pager. The visits
 * and orders tabs are opened from the dashboard, the income tab directly through KEY_TAB, and the
 * income detail link is then followed.
 */
package com.m1248.android.vendor.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AccountBalanceActivity;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.activity.ShopDataStatisticsActivity;
import com.m1248.android.vendor.adapter.ShopDataStatisticsListPagerAdapter;
import com.m1248.android.vendor.server.GoodsBook;
import com.m1248.android.vendor.server.OrderBook;
import com.m1248.android.vendor.server.ShopBook;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * F53 shop statistics from the stand-in's visits and orders: visitors and orders with their goods
 * rankings (from the dashboard), and income with its chart, which opens the account balance.
 */
public class ShopDataStatisticsActivityTest extends AppTestCase {

    /**
     * Formats the day that lies the given number of days before now as yyyy-MM-dd. daysAgo(0) is
     * today.
     */
    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Records one visit per call, so two calls with the same visitor and day store two visits.
     */
    private void visit(long shopId, long productId, long visitorId, int daysAgo) {
        ShopBook.Visit v = new ShopBook.Visit();
        v.shopId = shopId;
        v.productId = productId;
        v.visitorId = visitorId;
        v.day = daysAgo(daysAgo);
        server.store().part(ShopBook.class).visit(v);
    }

    /**
     * Builds a one-line order with only shop, channel, amount and quantity set. payTime is set on
     * the returned object after add; the orders below with null payTime are left out of every
     * count.
     */
    private void order(long shopId, GoodsBook.Goods g, int channel, long amount, int quantity, String payTime) {
        OrderBook.Order o = new OrderBook.Order();
        o.shopId = shopId;
        o.channel = channel;
        o.amount = amount;
        OrderBook.Item i = new OrderBook.Item();
        i.productId = g.id;
        i.title = g.title;
        i.quantity = quantity;
        o.orderProducts.add(i);
        server.store().part(OrderBook.class).add(o).payTime = payTime;
    }

    private GoodsBook.Goods goods(long shopId, String title) {
        GoodsBook.Goods g = new GoodsBook.Goods();
        g.shopId = shopId;
        g.title = title;
        return server.store().part(GoodsBook.class).add(g);
    }

    /** The page's fragment view (0: 7 days, 1: 30 days). */
    private static View page(ShopDataStatisticsActivity screen, int index) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.view_pager);
        return ((ShopDataStatisticsListPagerAdapter) pager.getAdapter()).getItemAt(index).getView();
    }

    @Test
    public void visitorsAndIncomeAreCounted() throws Exception {
        long uid = server.store().createUser("13800000001", "secret1").id;
        long other = server.store().createUser("13800000002", "secret2").id;
        long shop = server.store().part(ShopBook.class).shop(uid).id;
        GoodsBook.Goods apple = goods(uid, "苹果");
        GoodsBook.Goods pear = goods(uid, "香梨");
        // Trace of the 7-day window, which covers the seven days before today: visitor 1 twice
        // yesterday, visitor 2 and visitor 3 count, while visitor 4 (20 days ago) and visitor 5
        // (today) do not. That gives 3 visitors and 4 visits.
        visit(shop, apple.id, 1, 1);
        visit(shop, apple.id, 1, 1);
        visit(shop, apple.id, 2, 3);
        visit(shop, pear.id, 3, 2);
        visit(shop, pear.id, 4, 20);
        visit(shop, pear.id, 5, 0);
        // This visit goes to the other user's shop, so it is never counted here.
        visit(server.store().part(ShopBook.class).shop(other).id, pear.id, 6, 1);
        order(shop, apple, 10, 3000, 2, daysAgo(1) + " 10:00:00");
        order(shop, pear, 80, 1500, 1, daysAgo(2) + " 09:00:00");
        // Unpaid, with 9 units. If it were counted, 香梨 would lead the sales ranking and income
        // would include 99.00.
        order(shop, pear, 10, 9900, 9, null);
        signInAs(uid);

        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.tv_data);
        final ShopDataStatisticsActivity visits = next(main, ShopDataStatisticsActivity.class);
        final View week = page(visits, 0);
        // tv_left_count holds the 3 distinct visitors, and tv_right_count below the 4 visits.
        waitUntil(() -> "3".equals(text(week, R.id.tv_left_count)));
        assertEquals("4", text(week, R.id.tv_right_count));
        LineChart chart = (LineChart) week.findViewById(R.id.line_chart);
        // Entry 6 is the last of seven daily points, yesterday: 1 distinct visitor in dataset 0
        // and 2 visits in dataset 1.
        assertEquals(1f, chart.getData().getDataSets().get(0).getEntries().get(6).getY(), 0);
        assertEquals(2f, chart.getData().getDataSets().get(1).getEntries().get(6).getY(), 0);
        final ListView ranking = (ListView) week.findViewById(R.id.list_view);
        // The adapter count includes the header rows, followed by one row per visited goods item.
        waitUntil(() -> ranking.getAdapter().getCount() == ranking.getHeaderViewsCount() + 2);
        assertEquals("苹果", ((TextView) ranking.getAdapter().getView(1, null, ranking).findViewById(R.id.tv_title)).getText());
        // Position 1 is the first goods row after a single header: 苹果 with visitors 1 and 2. 香梨
        // has only visitor 3 within the window.
        assertEquals("7天访客 2人", ((TextView) ranking.getAdapter().getView(1, null, ranking).findViewById(R.id.tv_sold)).getText());
        assertEquals("7天访客 1人", ((TextView) ranking.getAdapter().getView(2, null, ranking).findViewById(R.id.tv_sold)).getText());

        click(main, R.id.ly_order);
        final View orderWeek = page(next(main, ShopDataStatisticsActivity.class), 0);
        // Only the two paid orders, dated 1 and 2 days ago, are counted.
        waitUntil(() -> "2".equals(text(orderWeek, R.id.tv_left_count)));
        assertEquals("0", text(orderWeek, R.id.tv_right_count));
        final ListView sold = (ListView) orderWeek.findViewById(R.id.list_view);
        waitUntil(() -> sold.getAdapter().getCount() == sold.getHeaderViewsCount() + 2);
        // 苹果 leads with its 2 paid units; 香梨 has 1 paid unit.
        assertEquals("7天销量 2件", ((TextView) sold.getAdapter().getView(1, null, sold).findViewById(R.id.tv_sold)).getText());

        // KEY_TAB 3 opens the income tab directly, without going through the dashboard.
        ShopDataStatisticsActivity income = start(ShopDataStatisticsActivity.class,
                new Intent().putExtra(ShopDataStatisticsActivity.KEY_TAB, 3));
        final View incomeWeek = page(income, 0);
        // Income sums the paid orders: 3000 + 1500 cents is ¥45.00.
        waitUntil(() -> "¥45.00".equals(text(incomeWeek, R.id.tv_left_count)));
        // The split by channel is ¥30.00 from the channel-10 order and ¥15.00 from the channel-80
        // order.
        assertEquals("¥30.00", text(incomeWeek, R.id.tv_right_count));
        assertEquals("¥15.00", text(incomeWeek, R.id.tv_last_count));
        incomeWeek.findViewById(R.id.tv_income_detail).performClick();
        // The income detail link opens the account balance screen.
        assertNext(income, AccountBalanceActivity.class);
    }
}
