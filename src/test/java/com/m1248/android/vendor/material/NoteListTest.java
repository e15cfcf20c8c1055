/*
 * Opens the note list scoped to one goods item through extras and checks its two rows. The test
 * checks that the product area in a row is hidden. It then opens the note search from the title
 * bar. A search with empty input gives a hint toast, and searching one typed character narrows the
 * results to a single material.
 */
package com.m1248.android.vendor.material;

import static com.m1248.android.vendor.material.MaterialLibraryTest.cell;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.NoteListActivity;
import com.m1248.android.vendor.activity.NoteSearchActivity;
import com.m1248.android.vendor.model.GoodsDetailArgs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** I71 the materials of one goods item, and a search among them. */
public class NoteListTest extends AppTestCase {

    @Test
    public void theMaterialsOfOneGoodsItemAreListedAndSearched() throws Exception {
        signInAs(server.store().createUser("13800000016", "secret1").id);
        Intent intent = new Intent();
        // The list is scoped through the GoodsDetailArgs for goods 7103. The other constructor
        // arguments and the KEY_FROM and KEY_SHOWPUTAWAY values are passed as they stand.
        intent.putExtra(NoteListActivity.KEY_FROM, 1);
        intent.putExtra(NoteListActivity.KEY_ARGS, new GoodsDetailArgs(7103, 1, true, false, 7103));
        intent.putExtra(NoteListActivity.KEY_SHOWPUTAWAY, true);
        NoteListActivity notes = start(NoteListActivity.class, intent);
        final RecyclerView rows = (RecyclerView) notes.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("明前龙井，豆香清雅", cell(rows, 0, R.id.tv_content));
        // In this list the ly_product area of a row is GONE, which the test checks on the first
        // row.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ly_product).getVisibility());

        // iv_right opens NoteSearchActivity. There tv_cancel runs the search, and with no input it
        // shows the hint toast instead.
        click(notes, R.id.iv_right);
        NoteSearchActivity search = next(notes, NoteSearchActivity.class);
        click(search, R.id.tv_cancel);
        assertEquals("搜索您想要的素材", ShadowToast.getTextOfLatestToast());
        type(search, R.id.et_input, "炒");
        click(search, R.id.tv_cancel);
        final RecyclerView found = (RecyclerView) search.findViewById(R.id.recycler_view);
        waitUntil(() -> found.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("采茶视频：龙井是怎样炒成的", cell(found, 0, R.id.tv_content));
    }
}
