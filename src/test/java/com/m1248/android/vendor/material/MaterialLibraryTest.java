/*
 * Drives the material library screen under Robolectric. A user is signed in and the list activity
 * started, and the test waits for the category panel and the pager's first page to fill. It then
 * picks a category from the drop-down panel. It checks that the pager moves to that page, that the
 * filter area hides and that the chosen entry is selected. Last, it reads that page's rows with
 * their content and tags. The static helpers cell and page read a row's text and a pager page's
 * RecyclerView, and the other material tests import them.
 */
package com.m1248.android.vendor.material;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MaterialListActivity;
import com.m1248.android.vendor.adapter.MaterialListPagerAdapterV2;
import com.m1248.android.vendor.widget.FlexboxLayout;

import org.junit.Test;

/** I66 browse the material library: category tabs and the drop-down panel, rows with their tags. */
public class MaterialLibraryTest extends AppTestCase {

    /** The text of a view in the row at the given position of a list. */
    static String cell(RecyclerView rows, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out yet, so
        // callers wait for the holder before calling this; otherwise it throws
        // NullPointerException. The view with the id must be a TextView or the cast fails.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Reaches the RecyclerView through the fragment that the pager's adapter holds at that
     * position. If that fragment or its view does not exist yet, this throws NullPointerException
     * instead of returning null.
     */
    static RecyclerView page(ViewPager pager, int position) {
        Fragment page = ((MaterialListPagerAdapterV2) pager.getAdapter()).getItemAt(position);
        return (RecyclerView) page.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void theLibraryIsBrowsedByCategoryWithTags() throws Exception {
        signInAs(server.store().createUser("13800000011", "secret1").id);
        MaterialListActivity screen = start(MaterialListActivity.class, new Intent());
        final View discover = screen.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        final FlexboxLayout panel = (FlexboxLayout) discover.findViewById(R.id.ctg_container);
        final ViewPager pager = (ViewPager) discover.findViewById(R.id.view_pager);
        // The test waits for three panel entries, at least four rows on the first page and a
        // laid-out first row, so the assertions below read bound views and not empty ones.
        waitUntil(() -> panel.getChildCount() == 3 && page(pager, 0) != null && page(pager, 0).getAdapter().getItemCount() >= 4
                && page(pager, 0).findViewHolderForAdapterPosition(0) != null);
        assertEquals("水果生鲜", pager.getAdapter().getPageTitle(1));
        assertEquals("赣南脐橙 5斤装", cell(page(pager, 0), 0, R.id.tv_product_title));

        // Opening the drop-down and clicking the panel entry at index 2 should select page 2. The
        // same click should hide rl_filter and mark that entry's name as selected.
        discover.findViewById(R.id.iv_down).performClick();
        panel.getChildAt(2).performClick();
        frame();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, discover.findViewById(R.id.rl_filter).getVisibility());
        assertEquals(true, panel.getChildAt(2).findViewById(R.id.tv_name).isSelected());
        // Page 2 loads its rows separately from page 0, so its first row is awaited before it is
        // read.
        waitUntil(() -> page(pager, 2) != null && page(pager, 2).findViewHolderForAdapterPosition(0) != null);
        final RecyclerView tea = page(pager, 2);
        assertEquals("明前龙井，豆香清雅", cell(tea, 0, R.id.tv_content));
        assertEquals("#新茶上市# ", cell(tea, 0, R.id.tv_tag));
        // Row 1 may not be laid out until it is scrolled to, so the test scrolls and waits for its
        // holder. The count check then pins this category to exactly two rows.
        tea.scrollToPosition(1);
        waitUntil(() -> tea.findViewHolderForAdapterPosition(1) != null);
        assertEquals("#茶园日记# ", cell(tea, 1, R.id.tv_tag));
        assertEquals(2, tea.getAdapter().getItemCount());
    }
}
