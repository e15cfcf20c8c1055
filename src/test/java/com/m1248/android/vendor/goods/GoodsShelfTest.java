package com.m1248.android.vendor.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsManagerActivity;
import com.m1248.android.vendor.server.GoodsBook;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** C22 take goods off the shelf, put them back, delete them and stop offering them for consignment. */
public class GoodsShelfTest extends GoodsTestCase {

    @Test
    public void goodsGoOffAndOnTheShelfAndAreDeleted() throws Exception {
        long uid = server.store().createUser("13800000002", "secret2").id;
        long shop = server.store().user(uid).shopId;
        GoodsBook.Goods pork = Seed.own(server, shop, "自家腊肉", 8800, 10);
        pork.isProxyPartnerProduct = true;
        GoodsBook.Goods sausage = Seed.own(server, shop, "腊肠", 6600, 10);
        GoodsBook.Goods pomegranate = Seed.proxy(server, shop, 8002, 20);
        signInAs(uid);

        // a proxy goods item back on the shelf
        final GoodsManagerActivity screen = start(GoodsManagerActivity.class, new Intent());
        click(screen, R.id.rl_filter_goods);
        click(screen, R.id.tv_opt_2);
        waitUntil(() -> Seed.titles(screen).equals(Arrays.asList("蒙自石榴")));
        option(Seed.visibleList(screen.getWindow().getDecorView()), 0, R.id.tv_putaway);
        confirm();
        waitUntil(() -> "上架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, pomegranate.status);

        final Fragment onSale = Seed.ownGoodsPage(screen, 0);
        waitUntil(() -> Seed.titles(onSale.getView()).equals(Arrays.asList("腊肠", "自家腊肉")));
        ListView rows = Seed.visibleList(onSale.getView());

        // goods still offered for consignment can't be deleted until that stops
        option(rows, 1, R.id.tv_delete);
        assertEquals("不再供给代销", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive)).getText().toString());
        confirm();
        confirm();
        waitUntil(() -> "已取消代销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pork.isProxyPartnerProduct);
        settle(); // the list redraws the row
        option(rows, 1, R.id.tv_delete);
        confirm();
        waitUntil(() -> "刪除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Seed.book(server).find(pork.id));
        waitUntil(() -> Seed.titles(onSale.getView()).equals(Arrays.asList("腊肠")));

        option(rows, 0, R.id.tv_sold_out);
        confirm();
        waitUntil(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, sausage.status);
        final Fragment offSale = Seed.ownGoodsPage(screen, 1);
        waitUntil(() -> Seed.titles(offSale.getView()).equals(Arrays.asList("腊肠")));
    }

    /** Opens a row's option menu and picks one option. */
    private static void option(ListView rows, int row, int option) throws Exception {
        // the last menu has slid out and closed
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null
                || !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        rows.getChildAt(row).findViewById(R.id.iv_opt).performClick();
        // the menu slides in, and out again after the pick
        settle();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(option).performClick();
        settle();
    }

    /** Runs frames for a second, so the menu's slide animations end. */
    private static void settle() {
        for (int i = 0; i < 60; i++) {
            frame();
        }
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        frame();
    }
}
