/*
 * Gives each RecyclerView item a fixed gap: half the spacing on the left and right and the full
 * spacing on top, so neighbouring items end up one full spacing apart horizontally. The spacing is
 * converted from dp to pixels once, in the constructor.
 */
package com.m1248.android.vendor.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.InputUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;
    private final RecyclerView.Adapter adapter;
    private int spanCount;

    public SpaceItemDecoration(int space, int spanCount, RecyclerView.Adapter adapter) {
        // space is in dp; InputUtils.dpToPx turns it into pixels, and the cast drops any fraction.
        this.mSpace = (int) InputUtils.dpToPx(space);
        this.spanCount = spanCount;
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = adapter.getItemCount(); //总的数量
        // This is RecyclerView.NO_POSITION (-1) for a view with no adapter position; the value is
        // only logged here.
        int itemPosition = parent.getChildAdapterPosition(view);

        outRect.left = 0;
        outRect.top = 0;
        outRect.bottom = 0;

        AppLogger.debug("SpaceItemDecoration", "itemCount:" + itemCount + " pos:" + itemPosition);

        // With an mSpace of 16 px, each side gets 8, so two adjacent items are 8 + 8 = 16 px
        // apart, and the top gets the full 16.
        outRect.right = mSpace / 2;
        outRect.left = mSpace / 2;
        outRect.top = mSpace;
        if (((itemPosition + 1) % spanCount) == 0 || ((itemPosition + 1) % spanCount) != 1) {
        }
        if (itemPosition != (itemCount - 1)) {
        }
    }
}
