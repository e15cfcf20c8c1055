/*
 * Uses MaterialLibraryTest's page and cell helpers on MaterialListActivity. It favours the
 * materials at positions 0 and 2 of the first pager page and checks that MaterialBook holds two
 * favourites. It then switches to the third tab and unfavours the first row there, checking the
 * toast, the list and the book.
 */
package com.m1248.android.vendor.material;

import static com.m1248.android.vendor.material.MaterialLibraryTest.cell;
import static com.m1248.android.vendor.material.MaterialLibraryTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MaterialListActivity;
import com.m1248.android.vendor.server.MaterialBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** I68 favour two materials from the library, see them under 收藏 and unfavour one there. */
public class MaterialFavoriteTest extends AppTestCase {

    @Test
    public void materialsAreFavouredAndUnfavoured() throws Exception {
        final long uid = server.store().createUser("13800000012", "secret1").id;
        signInAs(uid);
        final MaterialBook book = server.store().part(MaterialBook.class);
        MaterialListActivity screen = start(MaterialListActivity.class, new Intent());
        final ViewPager pager = (ViewPager) screen.findViewById(R.id.view_pager);
        // Both the page and its first view holder can be null until the adapter binds, hence the
        // poll.
        waitUntil(() -> page(pager, 0) != null && page(pager, 0).findViewHolderForAdapterPosition(0) != null);
        final RecyclerView all = page(pager, 0);
        all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_favorite).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is cleared so the wait after the second tap sees a new 收藏成功 rather than the
        // first one.
        ShadowToast.reset();
        // Position 2 has no view holder until it is bound, so the list is scrolled there and
        // polled.
        all.scrollToPosition(2);
        waitUntil(() -> all.findViewHolderForAdapterPosition(2) != null);
        all.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_favorite).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, book.favoriteList(uid).size());

        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tab_type)).getChildAt(0)).getChildAt(2).performClick();
        frame();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_3).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.container).getVisibility());
        // The favourites list is created after the tab switch, so its RecyclerView is polled for.
        waitUntil(() -> screen.findViewById(R.id.container_3).findViewById(R.id.recycler_view) != null);
        final RecyclerView favorites = (RecyclerView) screen.findViewById(R.id.container_3).findViewById(R.id.recycler_view);
        waitUntil(() -> favorites.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, favorites.getAdapter().getItemCount());
        assertEquals("明前龙井，豆香清雅", cell(favorites, 0, R.id.tv_content));
        // The time cell is prefixed with 收藏于：.
        assertTrue(cell(favorites, 0, R.id.tv_time).startsWith("收藏于："));
        // The toast is cleared again so the wait below matches the unfavour toast only.
        ShadowToast.reset();
        favorites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_favorite).performClick();
        waitUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        frame();
        // Unfavouring from this tab also removes the row from the list; the other favourite is
        // left at position 0.
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals("今年的脐橙又甜又多汁，现摘现发", cell(favorites, 0, R.id.tv_content));
        assertEquals(1, book.favoriteList(uid).size());
        // The book keeps only material 801, so the removal reached the server as well as the list.
        assertEquals(801, book.favoriteList(uid).get(0).get("id").getAsLong());
    }
}
