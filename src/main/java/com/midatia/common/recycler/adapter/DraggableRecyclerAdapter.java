/*
 * Implements the ItemTouchHelperAdapter callbacks on top of RecyclerBaseAdapter's data list. Moves
 * and dismissals turn adapter positions into data indices by subtracting the header count, change
 * the list, and then notify with the original adapter positions. Selecting a row scales it up, and
 * clearing restores the scale.
 */
package com.midatia.common.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.recycler.dragdropswipe.ItemTouchHelperAdapter;

import java.util.Collections;

/**
 * 可拖动排序的 RecyclerBaseAdapter：拖动时交换数据并通知移动，被拖动的行稍微放大。
 */
public abstract class DraggableRecyclerAdapter<VH extends RecyclerBaseAdapter.BaseViewHolder, T>
        extends RecyclerBaseAdapter<VH, T> implements ItemTouchHelperAdapter {

    private static final float SELECTED_SCALE = 1.05f;

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Adapter positions count header rows; e.g. with 1 header, moving position 3 to position 1
        // means data index 2 to 0.
        int from = fromPosition - getHeadersCount();
        int to = toPosition - getHeadersCount();
        // A move that touches a header or goes past the data is refused, and false tells the
        // caller nothing moved.
        if (from < 0 || to < 0 || from >= getDataSize() || to >= getDataSize()) {
            return false;
        }
        // 逐个相邻交换，保持其余行的相对顺序
        if (from < to) {
            // Example on [A, B, C] moving 0 to 2: the swaps give [B, A, C], then [B, C, A], the
            // same as removing A and reinserting it at the end; one direct swap would give [C, B,
            // A].
            for (int i = from; i < to; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        int index = position - getHeadersCount();
        // The range check rejects header rows and stale positions such as NO_POSITION (-1).
        if (index >= 0 && index < getDataSize()) {
            getData().remove(index);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(SELECTED_SCALE);
        viewHolder.itemView.setScaleY(SELECTED_SCALE);
    }

    @Override
    public void onClearView(View itemView) {
        itemView.setScaleX(1f);
        itemView.setScaleY(1f);
    }
}
