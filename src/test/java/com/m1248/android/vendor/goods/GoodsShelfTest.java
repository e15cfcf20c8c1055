package com.m1248.android.vendor.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsManagerActivity;
import com.m1248.android.vendor.server.GoodsBook;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** C22 take goods off the shelf, put them back, delete them and stop offering them for consignment. */
public class GoodsShelfTest extends AppTestCase {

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

        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tab_type)).getChildAt(0)).getChildAt(1).performClick();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.view_pager_right);
        final Fragment onSale = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        waitUntil(() -> Seed.titles(onSale.getView()).equals(Arrays.asList("腊肠", "自家腊肉")));
        ListView rows = Seed.visibleList(onSale.getView());

        // goods still offered for consignment can't be deleted until that stops
        option(rows, 1, R.id.tv_delete);
        assertEquals("不再供给代销", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive)).getText().toString());
        confirm();
        confirm();
        waitUntil(() -> !pork.isProxyPartnerProduct);
        option(rows, 1, R.id.tv_delete);
        confirm();
        waitUntil(() -> "刪除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Seed.book(server).find(pork.id));

        option(rows, 0, R.id.tv_sold_out);
        confirm();
        waitUntil(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, sausage.status);
        pager.setCurrentItem(1);
        final Fragment offSale = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        waitUntil(() -> Seed.titles(offSale.getView()).equals(Arrays.asList("腊肠")));
    }

    /** Opens a row's option menu and picks one option. */
    private static void option(ListView rows, int row, int option) {
        frame();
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
