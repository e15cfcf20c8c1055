/*
 * Configures ItemTouchHelper for long-press drag reordering. Moves go to an
 * ItemTouchHelperAdapter, and when a drag starts or ends both the adapter and a
 * DraggableViewHolder row can change their appearance. Rows that do not implement
 * DraggableViewHolder get no movement flags and are refused as drop targets. Swiping is switched
 * off, so this callback's own flags never lead to onSwiped.
 */
package com.midatia.common.recycler.dragdropswipe;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 长按拖动排序的 ItemTouchHelper 回调。只有实现了 {@link DraggableViewHolder} 的行可以拖动，
 * 也只能和这样的行交换位置；网格中可向四个方向拖动，列表中只能上下拖动。不支持滑动删除。
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero flags means ItemTouchHelper never starts a drag on this row.
        if (!(viewHolder instanceof DraggableViewHolder)) {
            return 0;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int dragFlags;
        // Grid layouts allow all four directions because neighbouring cells sit to the sides as
        // well as above and below.
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Swipe flags are 0, which matches isItemViewSwipeEnabled returning false.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (!(target instanceof DraggableViewHolder)) {
            return false;
        }
        // The adapter's return value tells ItemTouchHelper whether the move actually happened.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper reports the end of a drag as the idle state with a null holder, so only
        // the start is forwarded here; the end is handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            mAdapter.onItemSelected(viewHolder);
            if (viewHolder instanceof DraggableViewHolder) {
                ((DraggableViewHolder) viewHolder).onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The base implementation resets what the helper itself changed on the view before the
        // adapter and holder restore their own appearance.
        super.clearView(recyclerView, viewHolder);
        mAdapter.onClearView(viewHolder.itemView);
        if (viewHolder instanceof DraggableViewHolder) {
            ((DraggableViewHolder) viewHolder).onItemClear();
        }
    }
}
