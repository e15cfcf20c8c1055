/*
 * Watches forward scrolling and calls onLoadNextPage once the last visible position is within
 * VISIBLE_THRESHOLD rows of the final item. It reads that position from a LinearLayoutManager
 * (which includes GridLayoutManager) or takes the largest value across the spans of a
 * StaggeredGridLayoutManager. The hook can fire on every qualifying scroll event, so a subclass
 * has to guard against loading the same page twice.
 */
package com.midatia.common.recycler.scroll;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 滚动到接近末尾时调用 {@link #onLoadNextPage(android.view.View)}，由子类决定是否加载下一页。
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 最后一个可见行距离末尾不超过这么多行时触发。
     */
    private static final int VISIBLE_THRESHOLD = 2;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only forward scrolling counts; when neither delta is positive nothing is checked.
        if (dx <= 0 && dy <= 0) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        int lastVisible = -1;
        if (manager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            // Each span reports its own last visible position, and the largest one is used.
            for (int p : positions) {
                lastVisible = Math.max(lastVisible, p);
            }
        }
        // E.g. with 20 items the hook fires once the last visible position is 17 or more (20 - 1 -
        // 2); -1 means nothing is visible or the layout manager is of another type.
        if (lastVisible >= 0 && lastVisible >= manager.getItemCount() - 1 - VISIBLE_THRESHOLD) {
            onLoadNextPage(recyclerView);
        }
    }

    /**
     * 滚动到接近末尾。
     *
     * @param view 所在的 RecyclerView
     */
    public void onLoadNextPage(android.view.View view) {
    }
}
