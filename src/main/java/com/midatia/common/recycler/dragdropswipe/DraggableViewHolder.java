/*
 * Marks a ViewHolder as draggable and tells it when a drag starts and ends, so it can change its
 * look.
 */
package com.midatia.common.recycler.dragdropswipe;

/**
 * 可拖动的行：开始拖动与拖动结束时得到通知，用来改变外观。
 */
public interface DraggableViewHolder {

    void onItemSelected();

    void onItemClear();
}
