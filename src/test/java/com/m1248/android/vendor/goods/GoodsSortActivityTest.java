/*
 * Exercises the goods sort screen end to end. My goods are seeded into the goods book: one proxy
 * entry and two own items on the shelf, plus one own item off it. The test opens the sort screen
 * from the goods manager and moves a cell through the adapter's drag callback, which stands in for
 * a real drag. After saving, it checks both the grid's order and the sort numbers written back to
 * each seeded goods object.
 */
package com.m1248.android.vendor.goods;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsManagerActivity;
import com.m1248.android.vendor.activity.GoodsSortActivity;
import com.m1248.android.vendor.server.GoodsBook;
import com.midatia.common.recycler.dragdropswipe.ItemTouchHelperAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** C23 drag my goods into a new shop order and save it. */
public class GoodsSortActivityTest extends GoodsTestCase {

    /**
     * Collects the tv_title texts of the grid's attached children in child order, so the list
     * reflects on-screen order and holds only cells that have been laid out.
     */
    private static List<String> cells(RecyclerView grid) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            r.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return r;
    }

    @Test
    public void goodsAreDraggedIntoANewOrder() throws Exception {
        long uid = server.store().createUser("13800000002", "secret2").id;
        long shop = server.store().user(uid).shopId;
        GoodsBook.Goods tea = Seed.proxy(server, shop, 8003, 10);
        GoodsBook.Goods pork = Seed.own(server, shop, "自家腊肉", 8800, 10);
        GoodsBook.Goods sausage = Seed.own(server, shop, "腊肠", 6600, 10);
        // This item is seeded with status 20, off the shelf, and the wait below expects only three
        // cells, so goods off the shelf are left out of the sort grid.
        Seed.own(server, shop, "下架的茶", 1000, 20);
        signInAs(uid);
        GoodsManagerActivity manager = start(GoodsManagerActivity.class, new Intent());
        click(manager, R.id.tv_right);
        final GoodsSortActivity sort = next(manager, GoodsSortActivity.class);
        final RecyclerView grid = (RecyclerView) sort.findViewById(R.id.recycler_view);
        waitUntil(() -> cells(grid).equals(Arrays.asList("腊肠", "自家腊肉", "武夷大红袍")));

        // the drag moves the last cell to the front
        ((ItemTouchHelperAdapter) grid.getAdapter()).onItemMove(2, 0);
        // One frame lets the RecyclerView lay its children out again after the adapter move;
        // without it, cells would still read the old order.
        frame();
        assertEquals(Arrays.asList("武夷大红袍", "腊肠", "自家腊肉"), cells(grid));
        click(sort, R.id.tv_right);
        waitUntil(() -> "排序已更新".equals(ShadowToast.getTextOfLatestToast()));
        // Sort numbers start at 1 and follow the new grid order. onItemMove(2, 0) takes the tea
        // from index 2 to the front and shifts sausage and pork down one place, giving tea 1,
        // sausage 2 and pork 3.
        assertEquals(1, tea.sortNumber);
        assertEquals(2, sausage.sortNumber);
        assertEquals(3, pork.sortNumber);
    }
}
