/*
 * Exercises keyword search in the proxy market and the keyword history kept on the server. The
 * search is reached from the market's right icon; tv_cancel works as the search button. An empty
 * input only raises a toast. Each search is stored per user, newest first. A fresh keyword screen
 * then lists the stored keywords as chips: tapping one starts a search with it, and clearing
 * removes the user's history from the server.
 */
package com.m1248.android.vendor.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.InputKeywordActivity;
import com.m1248.android.vendor.activity.ProxyMarketActivityV2;
import com.m1248.android.vendor.activity.SearchProxyProductResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** C32 search the proxy market by keyword; the keywords are kept as history, which can be cleared. */
public class ProxySearchTest extends GoodsTestCase {

    @Test
    public void goodsAreSearchedAndKeywordsKept() throws Exception {
        final long uid = server.store().createUser("13800000002", "secret2").id;
        signInAs(uid);
        ProxyMarketActivityV2 market = start(ProxyMarketActivityV2.class, new Intent());
        click(market, R.id.iv_right);
        InputKeywordActivity input = next(market, InputKeywordActivity.class);
        // Searching with empty input shows a toast and opens nothing, which the assertion on the
        // next line checks.
        click(input, R.id.tv_cancel);
        assertEquals("请输入商品关键词", ShadowToast.getTextOfLatestToast());
        type(input, R.id.et_input, "红袍");
        click(input, R.id.tv_cancel);

        final SearchProxyProductResultActivity result = next(input, SearchProxyProductResultActivity.class);
        waitUntil(() -> Seed.titles(result).equals(Arrays.asList("武夷大红袍")));
        type(result, R.id.et_input, "苹果");
        click(result, R.id.tv_cancel);
        waitUntil(() -> Seed.titles(result).equals(Arrays.asList("高山红富士苹果")));
        // Keywords are stored per user id, newest first: the later search comes before the earlier
        // one.
        assertEquals(Arrays.asList("苹果", "红袍"), Seed.book(server).keywords.get(uid));

        final InputKeywordActivity again = start(InputKeywordActivity.class, new Intent());
        final ViewGroup chips = (ViewGroup) again.findViewById(R.id.history_container);
        waitUntil(() -> chips.getChildCount() == 2);
        // Because the history is newest first, chip 1 is the older keyword.
        assertEquals("红袍", ((TextView) chips.getChildAt(1).findViewById(R.id.tv_text)).getText().toString());
        chips.getChildAt(1).performClick();
        // Tapping a chip starts the result screen with that keyword in key_keyword.
        assertEquals("红袍", assertNext(again, SearchProxyProductResultActivity.class).getStringExtra("key_keyword"));
        click(again, R.id.tv_clear);
        waitUntil(() -> chips.getChildCount() == 0);
        // Clearing removes the user's entry from the map entirely, so it reads null rather than an
        // empty list.
        assertTrue(Seed.book(server).keywords.get(uid) == null);
    }
}
