/*
 * Seeds proxy and own goods with statuses 10 and 20 in the user's shop, plus one item in another
 * shop, and checks that each list of the goods manager shows the right items. Proxy goods are
 * filtered through the filter menu, and own goods sit on two pages read through Seed.ownGoodsPage.
 */
package com.m1248.android.vendor.goods;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsManagerActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** C21 my goods by type (proxy / own) and status (on sale / off the shelf), with the size names of a two-size item. */
public class GoodsManagerActivityTest extends GoodsTestCase {

    @Test
    @Config(qualifiers = "h900dp") // the two-size row is tall: a taller screen lists both rows
    public void goodsAreListedByTypeAndStatus() throws Exception {
        // An item seeded for this other user's shop must not appear in any list below.
        long other = server.store().createUser("13800000001", "secret1").shopId;
        long shop = server.store().createUser("13800000002", "secret2").shopId;
        Seed.sizes(server);
        Seed.proxy(server, shop, 8001, 10);
        Seed.proxy(server, shop, 8003, 10);
        Seed.proxy(server, shop, 8002, 20);
        Seed.own(server, shop, "自家腊肉", 8800, 10);
        Seed.own(server, shop, "土鸡蛋", 2500, 20);
        Seed.own(server, other, "别家的米", 1000, 10);
        signInAs(server.store().userByMobile("13800000002").id);

        final GoodsManagerActivity screen = start(GoodsManagerActivity.class, new Intent());
        waitUntil(() -> Seed.titles(screen).size() == 2);
        // Only proxies with status 10 are listed at first: 8003 and 8001, in that order.
        assertEquals(Arrays.asList("武夷大红袍", "高山红富士苹果"), Seed.titles(screen));
        // Just one row shows a size label, for the seeded size of 8003.
        assertEquals(Arrays.asList("中号/¥128.00"), Seed.texts(screen.getWindow().getDecorView(), R.id.tv_spec));
        click(screen, R.id.rl_filter_goods);
        // The second filter option lists proxies with status 20, here only 8002.
        click(screen, R.id.tv_opt_2);
        waitUntil(() -> Seed.titles(screen).equals(Arrays.asList("蒙自石榴")));

        // Page 0 lists own goods with status 10, and page 1 those with status 20.
        final Fragment onSale = Seed.ownGoodsPage(screen, 0);
        waitUntil(() -> Seed.titles(onSale.getView()).equals(Arrays.asList("自家腊肉")));
        final Fragment offSale = Seed.ownGoodsPage(screen, 1);
        waitUntil(() -> Seed.titles(offSale.getView()).equals(Arrays.asList("土鸡蛋")));
    }
}
