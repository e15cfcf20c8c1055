/*
 * Walks the material search flow. The test goes from the library's search entry to the input
 * screen, then to results, and searches again inside the results. After that it brings the input
 * screen back to the front to check the stored keyword history. It reuses a history keyword and
 * clears the history with a confirmation dialog. The input activity is held through an
 * ActivityController so its lifecycle can be cycled by hand. The final wait checks both the
 * server-side MaterialBook record and the adapter.
 */
package com.m1248.android.vendor.material;

import static com.m1248.android.vendor.material.MaterialLibraryTest.cell;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MaterialListActivity;
import com.m1248.android.vendor.activity.MaterialSearchInputActivity;
import com.m1248.android.vendor.activity.SearchMaterialActivity;
import com.m1248.android.vendor.server.MaterialBook;

import com.midatia.common.base.BaseListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** I70 search materials from the library, search again on the results, then reuse and clear the history. */
public class MaterialSearchTest extends AppTestCase {

    /**
     * Reads a ListView child by index. That equals the adapter position only while the list is
     * scrolled to its top, which holds for the two-row history read here.
     */
    private static String keyword(ListView rows, int position) {
        return ((TextView) rows.getChildAt(position).findViewById(R.id.tv_value)).getText().toString();
    }

    @Test
    public void materialsAreSearchedWithHistory() throws Exception {
        long uid = server.store().createUser("13800000015", "secret1").id;
        signInAs(uid);
        MaterialListActivity library = start(MaterialListActivity.class, new Intent());
        click(library, R.id.tv_search);
        // The input activity is built from the intent the library click started and kept as a
        // controller, so the same instance can later be paused, stopped and restarted.
        ActivityController<MaterialSearchInputActivity> controller =
                Robolectric.buildActivity(MaterialSearchInputActivity.class, assertNext(library, MaterialSearchInputActivity.class)).setup();
        MaterialSearchInputActivity input = controller.get();
        // tv_cancel starts the search on this screen. With empty input it only shows a toast; with
        // text it opens SearchMaterialActivity.
        click(input, R.id.tv_cancel);
        assertEquals("搜索内容不能为空~", ShadowToast.getTextOfLatestToast());
        type(input, R.id.et_input, "龙井");
        click(input, R.id.tv_cancel);
        SearchMaterialActivity results = next(input, SearchMaterialActivity.class);
        final RecyclerView rows = (RecyclerView) results.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("明前龙井，豆香清雅", cell(rows, 0, R.id.tv_content));
        // The results screen has its own input field. Searching again there reuses the same list,
        // which the test expects to shrink to one row.
        type(results, R.id.tv_input, "脐橙");
        click(results, R.id.tv_cancel);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("今年的脐橙又甜又多汁，现摘现发", cell(rows, 0, R.id.tv_content));

        // Cycling the input activity back to resumed makes it show the history again. Two keywords
        // are expected, with the newest search first.
        controller.pause().stop().restart().start().resume();
        final ListView history = (ListView) input.findViewById(R.id.list_view);
        waitUntil(() -> history.getChildCount() == 2);
        assertEquals("脐橙", keyword(history, 0));
        assertEquals("龙井", keyword(history, 1));
        // Clicking history row 1 should open the results with that keyword in the "key_keyword"
        // extra.
        history.performItemClick(history.getChildAt(1), 1, 1);
        assertEquals("龙井", assertNext(input, SearchMaterialActivity.class).getStringExtra("key_keyword"));
        // Clearing goes through a confirmation dialog, and its positive button is clicked on the
        // latest dialog. The wait then demands an empty history both in MaterialBook for this user
        // and in the list adapter.
        history.getChildAt(0).findViewById(R.id.tv_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        final MaterialBook book = server.store().part(MaterialBook.class);
        waitUntil(() -> book.searchHistory(uid).isEmpty() && ((BaseListAdapter) history.getAdapter()).getDataCount() == 0);
    }
}
